package com.beldanex.beldanex.ui.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/** J73-J75, J80: the message tab, its unread lists, the stranger chats and the way to a chat report, as MainActivity hosts them. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    private val server = BackendServer()
    private lateinit var activity: MainActivity
    private val uid get() = CacheConfig.memberInfo!!.id

    private fun memberId(name: String) = server.state.members.values.first { it.username == name }.id

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "never: $what" }
            Thread.sleep(20)
        }
    }

    private fun <V : View> find(id: Int): V {
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        val page = host.childFragmentManager.primaryNavigationFragment!!
        return page.requireView().findViewById(id)
    }

    private fun row(rv: RecyclerView, position: Int, id: Int): View =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    private fun destination() = activity.findNavController(R.id.host_fragment).currentDestination!!.id

    @Before
    fun setUp() {
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's package manager has no icon of its own; MainActivity draws the app's icon
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
        val alice = memberId("alice")
        CacheConfig.token = server.tokenOf(alice)
        CacheConfig.memberInfo = SysMember(id = alice, nickname = "爱丽丝")
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    private fun chat(userId: String, name: String, isFriend: Int, unread: Int, text: String) = ChatMessageListEntity(
        userId = userId, userName = name, avatar = "", isFriend = isFriend, lastMessage = text,
        lastMessageTime = System.currentTimeMillis(), lastMessageType = 1, unreadCount = unread,
        topOrder = Int.MAX_VALUE, currentUserId = uid, gender = 0
    )

    private fun openMessageTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_message
    }

    @Test
    fun unreadCommentsOpenTheirListAndAreThenRead() {
        openMessageTab()
        val badge = activity.findViewById<TextView>(R.id.tvCommentUnRead)
        waitUntil("the unread comment count") { badge.text.toString() == "1" }

        activity.findViewById<View>(R.id.clComment).performClick()
        waitUntil("the unread list") { destination() == R.id.UnReadFragment }
        val list = find<RecyclerView>(R.id.rvUnRead)
        waitUntil("the received comment") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("同意，周末一起？", (row(list, 0, R.id.tvCommentContent) as TextView).text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        // back on the tab, the counts are read again: the comments are read now, the likes not yet
        waitUntil("the counts reloaded") {
            destination() == R.id.mainFragment && activity.findViewById<TextView>(R.id.tvLikeUnRead).text.toString() == "3"
        }
        assertEquals(View.INVISIBLE, activity.findViewById<TextView>(R.id.tvCommentUnRead).visibility)
    }

    @Test
    fun chatRowsPinDeleteAndStrangersOpenTheirChat() {
        val dao = AppDatabase.getInstance().chatMessageListDao()
        val bob = memberId("bob")
        val carol = memberId("carol")
        runBlocking {
            dao.insert(chat(bob, "阿博", 1, 1, "在吗"))
            dao.insert(chat(carol, "卡洛", 0, 2, "你好"))
        }
        openMessageTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessage)
        // three heads (system, activity, strangers), then the friend chat
        waitUntil("heads and the friend chat") {
            list.adapter?.itemCount == 4 && list.also { it.scrollToPosition(3) }.findViewHolderForAdapterPosition(3) != null
        }
        assertEquals("你好", (row(list, 2, R.id.tvContent) as TextView).text.toString())
        assertEquals("2", (row(list, 2, R.id.tvUnRead) as TextView).text.toString())
        assertEquals("阿博", (row(list, 3, R.id.tvTitle) as TextView).text.toString())

        row(list, 3, R.id.llTop).performClick()
        waitUntil("the chat pinned") { runBlocking { dao.getChatMessageListByUserId(uid, bob)!!.topOrder } == 1 }
        waitUntil("the pin shown") { list.findViewHolderForAdapterPosition(3)?.let { (row(list, 3, R.id.tvTop) as TextView).text.toString() == "取消置顶" } == true }
        row(list, 3, R.id.llDel).performClick()
        waitUntil("the chat deleted") { list.adapter?.itemCount == 3 }
        assertEquals(null, runBlocking { dao.getChatMessageListByUserId(uid, bob) })

        row(list, 2, R.id.llMsgHeader).performClick()
        waitUntil("the stranger list") { destination() == R.id.NoFriendMessageFragment }
        val strangers = find<RecyclerView>(R.id.rvUnRead)
        waitUntil("the stranger chat") { strangers.findViewHolderForAdapterPosition(0) != null }
        row(strangers, 0, R.id.llMsg).performClick()
        waitUntil("the chat") { destination() == R.id.ChatFragment }
        val args = activity.findNavController(R.id.host_fragment).currentBackStackEntry!!.arguments!!
        assertEquals(carol, args.getString("userId"))
        assertEquals(0, args.getInt("isFriend"))
    }

    @Test
    fun chatReportOpensFromTheChatAndPicksFromTheChatList() {
        val carol = memberId("carol")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.host_fragment)
        nav.navigate(MainFragmentDirections.toChatFragment(carol, 7L, 0, "0"))
        waitUntil("the chat partner") { find<TextView>(R.id.tvUserName).text.isNotEmpty() }

        find<View>(R.id.ivOption).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv4).performClick()
        waitUntil("the chat report") { destination() == R.id.ChatReportFragment }
        var args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(carol, args.getString("userId"))
        assertEquals(7L, args.getLong("listId"))
        assertTrue(args.getString("content")!!.contains("\"reportedUid\":\"$carol\""))

        find<View>(R.id.llChooseChat).performClick()
        waitUntil("the chat list") { destination() == R.id.ChatListFragment }
        args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(carol, args.getString("userId"))
        assertEquals(7L, args.getLong("listId"))
    }
}
