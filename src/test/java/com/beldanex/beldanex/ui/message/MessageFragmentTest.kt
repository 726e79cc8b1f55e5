/*
 * Drives MainActivity's message tab for a signed-in user, and every check waits on a condition
 * through waitFor. The first test follows the unread comment badge into its list and back, where
 * the counts are read again. The second puts two chat rows straight into the local chat table,
 * then pins and deletes the friend's row with real swipe and tap events, and finally opens the
 * stranger's chat. signIn must run before chat() or any DAO query, since they read uid, and
 * openMessageTab must run before any view lookup, since it sets activity.
 */
package com.beldanex.beldanex.ui.message

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J73-J75: the message tab, its unread lists and the stranger chats, as MainActivity hosts them. */
class MessageFragmentTest : BackendTest() {

    /**
     * Set only by openMessageTab; find and every view lookup in the tests go through it.
     */
    private lateinit var activity: MainActivity
    /**
     * The signed-in user's id from signIn; chat() stamps it as currentUserId, and the DAO lookups
     * query by it.
     */
    private lateinit var uid: String

    /**
     * Looks the view up through activity.screen(), unlike the tab's own views, which the tests
     * read with activity.findViewById.
     */
    private fun <V : View> find(id: Int): V = activity.screen().find(id)

    /**
     * One chat-list row owned by the signed-in user; topOrder starts at Int.MAX_VALUE, and the pin
     * step later expects it to become 1.
     */
    private fun chat(userId: String, name: String, isFriend: Int, unread: Int, text: String) = ChatMessageListEntity(
        userId = userId, userName = name, avatar = "", isFriend = isFriend, lastMessage = text,
        lastMessageTime = System.currentTimeMillis(), lastMessageType = 1, unreadCount = unread,
        topOrder = Int.MAX_VALUE, currentUserId = uid, gender = 0
    )

    /** Slides a row to the left as a finger does, to show its menu. */
    private fun View.swipeLeft() {
        // The row's top-left corner in window coordinates, so x and y given relative to the row
        // land on it when sent from the root view.
        val at = IntArray(2).also { getLocationInWindow(it) }
        // Down and every move share one timestamp; the gesture is told only by its positions.
        val time = SystemClock.uptimeMillis()
        // The finger goes from 10 px inside the right edge, through the middle, to 10 px from the
        // left, at the row's vertical centre; a 1080 px row gives x of 1070, 540, 10 and 10.
        listOf(MotionEvent.ACTION_DOWN to width - 10f, MotionEvent.ACTION_MOVE to width / 2f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f).forEach { (action, x) ->
            rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + x, at[1] + height / 2f, 0))
        }
        // Settles pending work before the caller taps a button in the revealed menu.
        idle()
    }

    /**
     * Launches MainActivity and selects the message tab; a sign-in must come first.
     */
    private fun openMessageTab() {
        activity = launchMain()
        activity.tab(R.id.menu_message)
    }

    @Test
    fun unreadCommentsOpenTheirListAndAreThenRead() {
        uid = signIn("alice")
        openMessageTab()
        val badge = activity.findViewById<TextView>(R.id.tvCommentUnRead)
        // Alice is expected to have one unread comment on the backend.
        waitFor("the unread comment count") { badge.text.toString() == "1" }

        // Tapping the comment block navigates to UnReadFragment.
        activity.findViewById<View>(R.id.clComment).tap()
        waitFor("the unread list") { activity.destination() == R.id.UnReadFragment }
        val list = find<RecyclerView>(R.id.rvUnRead)
        waitFor("the received comment") { list.adapter?.itemCount == 1 }
        // Row 0 is the only comment, and it shows the received text.
        assertEquals("同意，周末一起？", list.text(0, R.id.tvCommentContent))

        activity.onBackPressedDispatcher.onBackPressed()
        // back on the tab, the counts are read again: the comments are read now, the likes not yet
        waitFor("the counts reloaded") {
            activity.destination() == R.id.mainFragment && activity.findViewById<TextView>(R.id.tvLikeUnRead).text.toString() == "3"
        }
        // A count of zero hides the badge with INVISIBLE, not GONE, which matches setUnRead(0) in
        // UtilsTest.
        assertEquals(View.INVISIBLE, activity.findViewById<TextView>(R.id.tvCommentUnRead).visibility)
    }

    @Test
    fun chatRowsPinDeleteAndStrangersOpenTheirChat() {
        uid = signIn("alice")
        // The rows go into the local table before the tab opens, so the list reads them on its
        // first load.
        val dao = AppDatabase.getInstance().chatMessageListDao()
        val bob = memberId("bob")
        val carol = memberId("carol")
        // Bob is a friend (isFriend 1) with one unread message; carol is a stranger (isFriend 0)
        // with two.
        runBlocking {
            dao.insert(chat(bob, "阿博", 1, 1, "在吗"))
            dao.insert(chat(carol, "卡洛", 0, 2, "你好"))
        }
        openMessageTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessage)
        // three heads (system, activity, strangers), then the friend chat
        waitFor("heads and the friend chat") { list.adapter?.itemCount == 4 }
        // Carol's chat has no row of its own: head row 2 shows her latest text and unread count,
        // and only bob, the friend, is listed at row 3.
        assertEquals("你好", list.text(2, R.id.tvContent))
        assertEquals("2", list.text(2, R.id.tvUnRead))
        assertEquals("阿博", list.text(3, R.id.tvTitle))

        // The swipe reveals the row's menu, and llTop in it pins the chat.
        list.row(3).swipeLeft()
        list.row(3, R.id.llTop).tap()
        // Pinning is written to the database as topOrder 1.
        waitFor("the chat pinned") { runBlocking { dao.getChatMessageListByUserId(uid, bob)!!.topOrder } == 1 }
        waitFor("the pin shown") { list.text(3, R.id.tvTop) == "取消置顶" }
        list.row(3).swipeLeft()
        // Swiping again and tapping llDel removes bob's row, which leaves just the three heads.
        list.row(3, R.id.llDel).tap()
        waitFor("the chat deleted") { list.adapter?.itemCount == 3 }
        // Deleting removes the chat from the database as well as from the list.
        assertEquals(null, runBlocking { dao.getChatMessageListByUserId(uid, bob) })

        // Head row 2 opens the stranger list, which also uses the rvUnRead id.
        list.row(2, R.id.llMsgHeader).tap()
        waitFor("the stranger list") { activity.destination() == R.id.NoFriendMessageFragment }
        find<RecyclerView>(R.id.rvUnRead).row(0, R.id.llMsg).tap()
        waitFor("the chat") { activity.destination() == R.id.ChatFragment }
        // The chat screen's arguments carry the stranger's id and isFriend 0, the values seeded
        // for carol.
        val args = activity.screen().requireArguments()
        assertEquals(carol, args.getString("userId"))
        assertEquals(0, args.getInt("isFriend"))
    }
}
