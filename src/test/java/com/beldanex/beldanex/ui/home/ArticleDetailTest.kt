/*
 * Walks an article page opened from row 6 of the home feed through its answers and their poll and
 * picture, likes, sharing and profile links. It also covers quick comments with a picked picture,
 * the comment sheet with its likes and tags tabs, reply threads, the options dialog (report,
 * block, delete) and the tag picker's limits. Each action is checked on screen and then in
 * server.state, which is always read inside a synchronized block on that object. dialog() returns
 * the last dialog Robolectric saw, so the helpers act on whichever sheet opened most recently.
 */
package com.beldanex.beldanex.ui.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.databinding.ItemArticleCommentBinding
import com.beldanex.beldanex.ui.MainActivity
import com.drake.brv.BindingAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J22-J25, J28-J34, J36: an article with its answers, polls, likes, comments, the comment sheets, options and tags. */
class ArticleDetailTest : BackendTest() {

    /**
     * Each new popup replaces the previous one as the dialog returned here.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun <V : View> Dialog.view(id: Int): V = findViewById(id)
    /**
     * Returns the shared state object; callers still synchronize on it themselves.
     */
    private fun state() = server.state

    /** Opens the first article from the home feed; its answers are alice's (with a picture) and bob's (with a poll). */
    private fun openArticle(main: MainActivity): ArticleDetailFragment {
        // Row 6 of the home feed is the first article card, and its llItem view navigates to the
        // article.
        main.tab(R.id.menu_home).find<RecyclerView>(R.id.rvHome).row(6, R.id.llItem).tap()
        idle()
        val page = main.screen() as ArticleDetailFragment
        // Each poll advances time by 100 ms so delayed loading can run; the page is ready once
        // both answers are bound.
        waitFor("the answers") { letTimePass(100); page.find<RecyclerView>(R.id.rvComment).adapter?.itemCount == 2 }
        return page
    }

    /**
     * Needs an input dialog to be open already: it types into etComment and taps send.
     */
    private fun send(text: String) {
        val input = dialog()
        input.view<EditText>(R.id.etComment).setText(text)
        input.view<View>(R.id.tvSend).tap()
    }

    @Test
    fun answersPollLikeShareAndProfile() {
        val me = signIn()
        val main = launchMain()
        val page = openArticle(main)
        val topic = synchronized(state()) { state().topics[0] }
        assertEquals(topic.title, text(page.find(R.id.tvTitle)))
        // The count starts with two answers and continues with more text after the dot.
        assertTrue(text(page.find(R.id.tvCount)).startsWith("2回答·"))
        assertEquals("周末去哪儿放松：欢迎分享你的看法。", text(page.find(R.id.tvContent)))
        val answers = page.find<RecyclerView>(R.id.rvComment)
        assertEquals("我投宅家一票。", text(answers.row(0, R.id.tvContent)))

        // J24: vote in bob's poll; the reload shows the shares
        assertEquals(View.GONE, answers.row(0, R.id.tvChooseResult).visibility)
        (answers.row(0, R.id.rvTopic) as RecyclerView).row(1, R.id.llChoose).tap()
        // Tapping option 1 of bob's poll reloads the answer, which then names the chosen option.
        waitFor("the poll result") { letTimePass(100); text(answers.row(0, R.id.tvChooseResult)) == "已选择“宅家追剧”" }
        // the card's own count, not the options' views of the same id
        val card = answers.getChildViewHolder(answers.row(0)) as BindingAdapter.BindingViewHolder
        // Two voters in total.
        assertEquals("共2人参与", text((card.viewBinding as ItemArticleCommentBinding).tvChooseNum))
        // One of the two votes went to option 1: 1 / 2 = 50%.
        assertEquals("50%", text((answers.row(0, R.id.rvTopic) as RecyclerView).row(1, R.id.tvChooseNum)))

        // J25: like alice's answer
        answers.row(1, R.id.ivZan).tap()
        // The answer's count shows 3 right after the tap; the stored like on the server is awaited
        // separately.
        assertEquals("3", text(answers.row(1, R.id.tvLikeCount)))
        waitFor("the like stored") { synchronized(state()) { state().likes.any { it.memberId == me && it.targetId == state().posts[0].id } } }

        // J23: share the topic
        page.find<View>(R.id.ivShare).tap()
        // The started intent wraps the send intent in EXTRA_INTENT, so the text is read from the
        // inner one.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text is the title, two spaces, then a share link whose path parameter is the
        // URL-encoded topic path ending in the topic id.
        assertEquals("${topic.title}  http://203.0.113.10/share.html?path=%2Ftopic%2FtopicPages%3Fid%3D${topic.id}", share.getStringExtra(Intent.EXTRA_TEXT))

        // J36: an author's avatar opens their profile
        answers.row(1, R.id.ivPortrait).tap()
        idle()
        assertEquals(R.id.OtherDetailsFragment, main.destination())
        // The profile destination receives alice's member id as its "id" argument.
        assertEquals(memberId("alice"), main.screen().requireArguments().getString("id"))
    }

    @Test
    fun quickCommentWithAPicture() {
        val me = signIn()
        val main = launchMain()
        val page = openArticle(main)
        val answers = page.find<RecyclerView>(R.id.rvComment)
        // Alice's answer starts with 2 comments, so one more makes 3.
        assertEquals("2", text(answers.row(1, R.id.tvCommentCount)))
        answers.row(1, R.id.etComment).tap()
        dialog().view<View>(R.id.ivAlbum).tap()
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivityForResult.intent.action)
        // page.pick answers the picker with request code 1003; ivChoose becomes visible once a
        // picture is attached.
        page.pick(1003)
        assertEquals(View.VISIBLE, dialog().view<View>(R.id.ivChoose).visibility)
        send("风景真好")
        waitFor("the comment") { letTimePass(100); text(answers.row(1, R.id.tvCommentCount)) == "3" }
        synchronized(state()) {
            // single() also proves that only one comment by me was stored.
            val c = state().comments.single { it.memberId == me }
            assertEquals("风景真好", c.content)
            assertEquals(state().posts[0].id, c.postId)
            assertEquals(1, c.attachments.size)
        }
    }

    @Test
    fun commentSheetTabsRepliesAndLikes() {
        val me = signIn()
        val main = launchMain()
        val page = openArticle(main)
        val (bob, alice) = memberId("bob") to memberId("alice")
        // c1 is the first comment in the seeded data, bob's comment on alice's answer.
        val c1 = synchronized(state()) { state().comments[0].id }
        // J29: alice's answer has bob's comment with alice's reply, two likes and two tags
        page.find<RecyclerView>(R.id.rvComment).row(1, R.id.ivComment).tap()
        val sheet = dialog()
        val comments = sheet.view<RecyclerView>(R.id.rvTags)
        assertEquals("同意，周末一起？", text(comments.row(0, R.id.tvContent)))
        assertEquals("回复@阿博好呀！", text(comments.row(0, R.id.tvReplyContent)))
        val others = sheet.view<RecyclerView>(R.id.rvLikes)
        // tvDZ fills the second list with likes, tvBQ with tags, and tvPL returns to comments;
        // others is the one list used for both the likes and the tags.
        sheet.view<View>(R.id.tvDZ).tap()
        waitFor("the likes") { others.adapter?.itemCount == 2 }
        assertEquals("2", text(sheet.view(R.id.tvDZNum)))
        sheet.view<View>(R.id.tvBQ).tap()
        waitFor("the tags") { text(others.row(0, R.id.tvReplyContent)).startsWith("给你贴了标签 [暖心]") }
        sheet.view<View>(R.id.tvPL).tap()

        // J31: like bob's comment
        comments.row(0, R.id.ivLike).tap()
        waitFor("the comment liked") { synchronized(state()) { state().likes.any { it.memberId == me && it.targetId == c1 } } }
        // reply to it
        comments.row(0, R.id.tvCommentTime).tap()
        send("我也去")
        // The reply link now counts alice's reply and mine: 2.
        waitFor("the reply listed") { text(comments.row(0, R.id.tvMoreComment)) == "查看全部2条回复>" }
        // My reply hangs under c1 and is addressed to bob as its author.
        synchronized(state()) { state().comments.single { it.memberId == me }.let { assertEquals(c1 to bob, it.parentId to it.replyMemberId) } }

        // J30: the thread, a like on alice's reply and a reply to it with a picture
        comments.row(0, R.id.tvMoreComment).tap()
        val thread = dialog()
        val replies = thread.view<RecyclerView>(R.id.rvTags)
        waitFor("the replies") { replies.adapter?.itemCount == 2 }
        replies.row(0, R.id.ivLike).tap()
        // The like count on alice's reply shows 1 right after the tap.
        assertEquals("1", text(replies.row(0, R.id.likeCount)))
        replies.row(0, R.id.tvCommentTime).tap()
        // The picture for a reply in the thread comes back under request code 1005.
        page.pick(1005)
        send("那就周六")
        waitFor("three replies") { replies.adapter?.itemCount == 3 }
        synchronized(state()) {
            assertTrue(state().likes.any { it.memberId == me && it.targetId == state().comments[1].id })
            val r = state().comments.last()
            // The new reply still has c1 as its parent, is addressed to alice, and carries one
            // attachment.
            assertEquals(listOf(c1, alice, "那就周六", 1), listOf(r.parentId, r.replyMemberId, r.content, r.attachments.size))
        }
    }

    @Test
    fun optionsReportBlockAndDelete() {
        val me = signIn()
        // Seeds a comment by me on the first post so the sheet later offers delete for it.
        synchronized(state()) { state().addComment(state().members[me]!!, state().posts[0], null, null, "删掉我", listOf()) }
        val main = launchMain()
        val page = openArticle(main)
        val answers = page.find<RecyclerView>(R.id.rvComment)
        val bobsPost = synchronized(state()) { state().posts[1].id }

        // J32: bob's answer offers share, block and report, not delete
        answers.row(0, R.id.ivJB).tap()
        val options = dialog()
        // For bob's answer, tv1 and tv5 are hidden while tv2 and tv3 show; tv4 opens the report
        // page.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv5).map { options.view<View>(it).visibility })
        options.view<View>(R.id.tv4).tap()
        idle()
        // J33: the report page with the answer's content
        assertEquals(R.id.ReportFragment, main.destination())
        assertEquals("我投宅家一票。", text(main.screen().find(R.id.tvContent)))
        // The report's "content" argument is JSON whose postId is bob's post.
        assertEquals(bobsPost, JsonParser.parseString(main.screen().requireArguments().getString("content")).asJsonObject["postId"].asString)
        main.onBackPressedDispatcher.onBackPressed()
        // The answer list is found again through page.find after coming back from the report page.
        waitFor("the answers again") { letTimePass(100); page.find<RecyclerView>(R.id.rvComment).adapter?.itemCount == 2 }

        // block it: gone from the list
        page.find<RecyclerView>(R.id.rvComment).row(0, R.id.ivJB).tap()
        dialog().view<View>(R.id.tv3).tap()
        waitFor("the answer hidden") { letTimePass(100); page.find<RecyclerView>(R.id.rvComment).adapter?.itemCount == 1 }
        // Blocking stores the post id in my member's blocked list on the server.
        synchronized(state()) { assertTrue(bobsPost in state().members[me]!!.blocked) }

        // delete my own comment from the comment sheet
        page.find<RecyclerView>(R.id.rvComment).row(0, R.id.ivComment).tap()
        val comments = dialog().view<RecyclerView>(R.id.rvTags)
        // The remaining answer's sheet lists my seeded comment and one more, with mine in row 0.
        waitFor("my comment") { comments.adapter?.itemCount == 2 }
        comments.row(0, R.id.ivJB).tap()
        // On my own comment, tv5 deletes it.
        dialog().view<View>(R.id.tv5).tap()
        waitFor("the comment deleted") { synchronized(state()) { state().comments.none { it.memberId == me } } }
        waitFor("the sheet reloaded") { comments.adapter?.itemCount == 1 }
    }

    @Test
    fun tagsAtMostThreeAndNoOpposites() {
        val me = signIn()
        val main = launchMain()
        val page = openArticle(main)
        page.find<RecyclerView>(R.id.rvComment).row(1, R.id.ivCollect).tap()
        // The tag sheet opens asynchronously, so this waits until a dialog with btnSure exists.
        waitFor("the tag sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSure) != null }
        val sheet = dialog()
        val tags = sheet.view<RecyclerView>(R.id.rvTags)
        fun tap(position: Int) { tags.row(position, R.id.llTag).tap(); idle() }
        // Reads the message of an alert dialog through android.R.id.message, or null if the latest
        // dialog has none.
        fun refusal() = dialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
        // 有趣 and 无聊 are opposites
        tap(0)
        tap(1)
        // Tag 1 is refused because tag 0 is already chosen.
        assertEquals("该标签与已选择的标签冲突，无法同时选择", refusal())
        // Tag 2 is accepted, so two tags are now chosen.
        tap(2)
        // the details view: a carousel with the description, choosing and confirming there too
        sheet.view<View>(R.id.ivDetails).tap()
        val details = dialog()
        assertEquals("给内容贴上有趣的标签", text(details.view(R.id.tvDetails)).trim())
        val carousel = details.view<RecyclerView>(R.id.rvTags)
        // Carousel row 5 becomes the third choice; row 6 would be a fourth and is refused.
        carousel.row(5, R.id.clMain).tap()
        idle()
        carousel.row(6, R.id.clMain).tap()
        idle()
        assertEquals("最多选择3个标签", refusal())
        details.view<View>(R.id.btnSure).tap()
        // Confirming stores one tag record from me for each of the three choices.
        waitFor("the tags stored") { synchronized(state()) { state().tagRecs.count { it.fromId == me } == 3 } }
        // The records keep the order in which the tags were chosen.
        synchronized(state()) { assertEquals(listOf("有趣", "专业", "暖心"), state().tagRecs.filter { it.fromId == me }.map { it.tag.name }) }
        // The tag count on alice's answer reads 5 after the three new tags.
        waitFor("the count") { letTimePass(100); text(page.find<RecyclerView>(R.id.rvComment).row(1, R.id.tvCollectNum)) == "5" }
    }
}
