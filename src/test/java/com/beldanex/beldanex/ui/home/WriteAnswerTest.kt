/*
 * Both tests drive the answer editor through MainActivity and check the result in server.state.
 * The first reaches the editor from an article's detail, fills in text, an emoji, a picture and a
 * two-option poll, and checks that the stored post and the answer list match. The second seeds two
 * answers by the same member, opens the older one from the member's own page and checks that
 * saving changes only that answer.
 */
package com.beldanex.beldanex.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J26 and J27: writing an answer with text, emoji, a picture and a poll, and editing one of mine. */
class WriteAnswerTest : BackendTest() {

    @Test
    fun writeAnAnswerWithAPictureAndAPoll() {
        val me = signIn()
        val main = launchMain()
        // Row 6 of the home feed is the article 周末去哪儿放松, the same one the editor later names as
        // its topic.
        main.tab(R.id.menu_home).find<RecyclerView>(R.id.rvHome).row(6, R.id.llItem).tap()
        idle()
        main.screen().find<View>(R.id.tvWriteComment).tap()
        idle()
        val page = main.screen()
        assertEquals(R.id.WriteAnswerFragment, main.destination())
        waitFor("the topic title") { text(page.find(R.id.tvTopicTitle)) == "周末去哪儿放松" }

        page.find<EditText>(R.id.etComment).setText("去爬山")
        // Three characters typed against a limit of 1000.
        assertEquals("3/1000", text(page.find(R.id.tvCharCount)))
        page.find<View>(R.id.ivEmoji).tap()
        assertEquals(View.VISIBLE, page.find<View>(R.id.emoji).visibility)
        // Depth-first search for the first view whose class is named EmojiView; it returns null
        // when the tree has none.
        fun View.emoji(): View? = if (javaClass.simpleName == "EmojiView") this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.emoji() }
        // the picker lists its emoji only where glyphs are drawn (native graphics, as BackendTest sets)
        waitFor("the emoji") { letTimePass(100); page.find<View>(R.id.emoji).emoji() != null }
        page.find<View>(R.id.emoji).emoji()!!.tap()
        // The first emoji in the picker is appended after the text already typed.
        assertEquals("去爬山😀", text(page.find(R.id.etComment)))
        page.pick(1003)
        // Two rows in the picture list is taken as the upload done, while the stored post later
        // holds one attachment.
        waitFor("the picture uploaded") { page.find<RecyclerView>(R.id.rvPics).adapter?.itemCount == 2 }

        // a poll: a third option left empty is refused, removed, and the poll is kept
        page.find<View>(R.id.ivPost).tap()
        val poll = ShadowDialog.getLatestDialog()
        poll.findViewById<EditText>(R.id.etTitle).setText("去哪座山")
        val options = poll.findViewById<RecyclerView>(R.id.rvItem)
        (options.row(0, R.id.etTitle) as EditText).setText("香山")
        (options.row(1, R.id.etTitle) as EditText).setText("八达岭")
        poll.findViewById<View>(R.id.llAdd).tap()
        // Confirming with the third option still empty leaves the poll off the page, which llTP
        // staying gone shows.
        poll.findViewById<View>(R.id.btnPhone).tap()
        assertEquals(View.GONE, page.find<View>(R.id.llTP).visibility)
        // Deleting the empty third row, then waiting 600, lets the second confirm go through and
        // put the poll title on the page.
        options.row(2, R.id.ivDel).tap()
        letTimePass(600)
        poll.findViewById<View>(R.id.btnPhone).tap()
        assertEquals("去哪座山", text(page.find(R.id.tvTPTitle)))

        page.find<View>(R.id.btnSend).tap()
        waitFor("the answer stored") { synchronized(server.state) { server.state.posts.any { it.memberId == me } } }
        synchronized(server.state) {
            val post = server.state.posts.single { it.memberId == me }
            // The stored post holds the text with the emoji, one picture and the poll title, and
            // its options are only the two filled ones.
            assertEquals(listOf("去爬山😀", 1, "去哪座山"), listOf(post.content, post.attachments.size, post.poll!!.title))
            assertEquals(listOf("香山", "八达岭"), post.poll!!.options.map { it.content })
        }
        waitFor("back on the article") { main.destination() == R.id.articleDetailFragment }
        // The article had two answers before, so three means the new one is listed.
        waitFor("three answers") { letTimePass(100); main.screen().find<RecyclerView>(R.id.rvComment).adapter?.itemCount == 3 }
    }

    @Test
    fun editTheOlderOfTwoAnswers() {
        val me = signIn()
        val (older, newer) = synchronized(server.state) {
            val s = server.state
            val m = s.members[me]!!
            // The older answer is dated 60_000 ms back, so it sorts after the newer one and is row
            // 1 on the member's page.
            s.addPost(m, s.topics[0].id, "第一版", listOf(), null, System.currentTimeMillis() - 60_000).id to
                s.addPost(m, s.topics[0].id, "另一个回答", listOf(), null).id
        }
        val main = launchMain()
        main.tab(R.id.menu_me).find<View>(R.id.tvHomePage).tap()
        idle()
        val posts = main.screen().find<RecyclerView>(R.id.rvData)
        // J27: the older answer's options, "修改回答"
        posts.row(1, R.id.ivOption).tap()
        // tv1 in the options dialog is the edit entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv1).tap()
        idle()
        assertEquals(R.id.UpdateAnswerFragment, main.destination())
        val page = main.screen()
        waitFor("the answer") { text(page.find(R.id.etComment)) == "第一版" && text(page.find(R.id.tvTopicTitle)) == "周末去哪儿放松" }
        page.find<EditText>(R.id.etComment).setText("第二版")
        page.find<View>(R.id.btnSend).tap()
        waitFor("the update") { synchronized(server.state) { server.state.post(older)!!.content == "第二版" } }
        // The untouched answer keeps its text, so the update went to the older id only.
        synchronized(server.state) { assertEquals("另一个回答", server.state.post(newer)!!.content) }
    }
}
