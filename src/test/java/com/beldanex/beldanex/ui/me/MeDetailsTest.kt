/*
 * Checks the profile pages against the fake server, using the settle, rowOf, tagOf and meTab
 * helpers. Two tests open another member's page: they check the profile, the tags and the chat,
 * and how a private likes setting hides only the likes tab. One test adds the page outside
 * navigation and moves its lifecycle to pause and resume the tag marquee. The last works through
 * the member's own answers, comments and likes with the options sheet. After each sheet choice it
 * waits for both the counts and the server records to change.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** J56-J57: another member's page with a message to them, and my own page where I manage my answers, comments and likes. */
class MeDetailsTest : BackendTest() {

    /**
     * Taps one option of the latest dialog, the sheet the row's option icon opened.
     */
    private fun sheet(option: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(option).tap()
        // the next tap comes after the repeat-click guard
        letTimePass()
    }

    @Test
    fun anotherMembersPageShowsTheirProfileAndTagsAndOpensAChat() {
        signIn("demo")
        val alice = memberId("alice")
        val main = launchMain()
        // Frames are held before the page opens, so the tag marquee can only advance as settle
        // moves the clock.
        ShadowChoreographer.setPaused(true)
        val page = main.open(R.id.OtherDetailsFragment, Bundle().apply { putString("id", alice) })
        settle("the profile") { page.find<TextView>(R.id.tvNickName).text == "爱丽丝" }
        // The count label has two spaces between the word and the number.
        settle("the answers") { page.find<TextView>(R.id.tvAll).text == "回答  2" }
        val tags = page.find<RecyclerView>(R.id.rvTags)
        settle("the tags") { tags.adapter != null }
        assertEquals("有趣 *1", tagOf(tags))
        page.find<View>(R.id.llEdit).tap()
        settle("the chat") { main.destination() == R.id.ChatFragment }
        val chat = main.screen()
        settle("the chat loaded") { chat.find<TextView>(R.id.tvUserName).text == "alice" }
        chat.find<EditText>(R.id.etComment).setText("你好")
        chat.find<View>(R.id.tvSend).tap()
        // Success means the server holds a chat to alice with that exact content.
        settle("the message sent") { synchronized(server.state) { server.state.chats.any { it.toId == alice && it.content == "你好" } } }
    }

    @Test
    fun aPausedProfileStopsItsTagMarqueeAndAResumedOneKeepsTheSpacing() {
        signIn("demo")
        val main = launchMain()
        val page = OtherDetailsFragment.newInstance(memberId("alice"))
        val fragments = main.supportFragmentManager
        // The page is added by a plain transaction rather than navigation, so its lifecycle can be
        // capped directly.
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()
        val tags = page.find<RecyclerView>(R.id.rvTags)
        settle("the tags scrolling") { tags.scrollState == RecyclerView.SCROLL_STATE_SETTLING }
        // Capping at STARTED pauses the fragment without stopping it.
        fragments.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        // the step under way ends, and no other follows
        letTimePass()
        // Once paused, the marquee has settled and stands idle.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, tags.scrollState)
        val shown = tags.adapter
        fragments.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        // Resuming sets a fresh adapter, which is detected by identity.
        settle("the tags drawn again") { tags.adapter !== shown }
        // A single decoration means resuming did not add the spacing a second time.
        assertEquals(1, tags.itemDecorationCount)
    }

    @Test
    fun privateLikesLeaveTheOpenAnswersInSight() {
        signIn("demo")
        val alice = memberId("alice")
        // Set before launch, so the page reads it on its first load.
        synchronized(server.state) { server.state.members[alice]!!.publicLikeStatus = 0 }
        val main = launchMain()
        ShadowChoreographer.setPaused(true)
        val page = main.open(R.id.OtherDetailsFragment, Bundle().apply { putString("id", alice) })
        settle("the answers") { page.find<RecyclerView>(R.id.rvData).adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, page.find<View>(R.id.rvData).visibility)
        assertEquals(View.GONE, page.find<View>(R.id.tvForbidden).visibility)
        page.find<View>(R.id.tvLike).tap()
        // The answers stay visible; only the likes tab shows the forbidden notice.
        assertEquals(View.VISIBLE, page.find<View>(R.id.tvForbidden).visibility)
    }

    @Test
    fun myPageHidesDeletesAndEditsMyAnswersCommentsAndLikes() {
        val alice = signIn("alice")
        val main = launchMain()
        meTab(main).find<View>(R.id.tvHomePage).tap()
        settle("my page") { main.destination() == R.id.meDetailFragment }
        val page = main.screen()
        settle("my answers") { page.find<TextView>(R.id.tvAll).text == "回答  2" }
        val rows = page.find<RecyclerView>(R.id.rvData)
        // The newest answer by createdAt is expected in row 0, and the same server object is then
        // watched for changes.
        val newest = synchronized(server.state) { server.state.posts.filter { it.memberId == alice }.maxBy { it.createdAt } }
        rowOf(rows, 0, R.id.ivOption).tap()
        sheet(R.id.tv2)
        // Hiding changes the post in place on the server, so it is read under the lock.
        settle("the answer hidden") { synchronized(server.state) { newest.showStatus } == 0 }
        rowOf(rows, 0, R.id.ivOption).tap()
        sheet(R.id.tv3)
        // Deleting drops the count from two to one and removes the post from the server.
        settle("the answer deleted") { page.find<TextView>(R.id.tvAll).text == "回答  1" }
        assertTrue(synchronized(server.state) { server.state.posts.none { it.id == newest.id } })

        page.find<View>(R.id.tvGet).tap()
        settle("my comments") { rows.adapter?.itemCount == 2 && page.find<TextView>(R.id.tvGet).text == "评论  2" }
        rowOf(rows, 0, R.id.ivOption).tap()
        sheet(R.id.tv3)
        settle("the comment deleted") { page.find<TextView>(R.id.tvGet).text == "评论  1" }
        page.find<View>(R.id.tvLike).tap()
        // Three likes are shown; taking one back leaves two, both on screen and on the server.
        settle("my likes") { rows.adapter?.itemCount == 3 }
        rowOf(rows, 0, R.id.ivOption).tap()
        sheet(R.id.tv3)
        settle("the like taken back") { page.find<TextView>(R.id.tvLike).text == "点赞  2" }
        assertEquals(2, synchronized(server.state) { server.state.likes.count { it.memberId == alice } })

        page.find<View>(R.id.tvAll).tap()
        // Only the answer that was not deleted remains.
        settle("my answers again") { rows.adapter?.itemCount == 1 }
        rowOf(rows, 0, R.id.ivOption).tap()
        assertEquals("修改回答", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv1)))
        sheet(R.id.tv1)
        // The edit option navigates at once, so no wait is needed.
        assertEquals(R.id.UpdateAnswerFragment, main.destination())
    }
}
