package com.beldanex.beldanex.data.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.ui.MainActivity
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import server.BackendServer

/** J81/J89/J90 and the view-model requests, against the backend stand-in on a local port. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {

    private val server = BackendServer()
    private lateinit var me: String
    private lateinit var bob: String
    private val db get() = AppDatabase.getInstance()

    @Before
    fun setUp() {
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
        me = server.state.members.values.first { it.username == "demo" }.id
        bob = server.state.members.values.first { it.username == "bob" }.id
        CacheConfig.token = server.tokenOf(me)
        CacheConfig.memberInfo = SysMember(id = me)
        // the database outlives a test in the sandbox; Room won't clear it on the main thread
        Thread { db.clearAllTables() }.apply { start() }.join()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> LiveData<ApiResult<T>>.await(): T {
        var result: ApiResult<T>? = null
        observeForever { result = it }
        waitFor("the request") { result != null }
        return (result as? ApiResult.Success<T>)?.data ?: throw AssertionError((result as ApiResult.Error).status.msg)
    }

    @Test
    fun chatReceivedOverTheSocketIsStoredUnread() {
        // bob writes while demo is offline; the server hands it over once MainActivity's socket opens
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("beldanex.baseUrl") + "app/msg/chat")
                .header("Authorization", "Bearer " + server.tokenOf(bob))
                .post("""{"targetMemberId":"$me","content":"在吗"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()

        // the launcher icon the device would report for the app (MainActivity puts it in the task description)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            var chat: ChatMessageListEntity? = null
            var messages = listOf<ChatMessageEntity>()
            waitFor("the stored chat") {
                chat = runBlocking { db.chatMessageListDao().getChatMessageListByUserId(me, bob) }
                messages = chat?.let { runBlocking { db.chatMessageDao().getChatMessagesByListId(it.id, me) } } ?: listOf()
                messages.isNotEmpty()
            }
            assertEquals("bob" to 1, chat!!.userName to chat!!.unreadCount)
            assertEquals(listOf("在吗" to bob), messages.map { it.content to it.senderId })
        } finally {
            activity.pause().stop().destroy()
        }
    }

    @Test
    fun sentChatIsStoredAndReadMarksClearTheCount() {
        val vm = MessageViewModel()
        val chat = runBlocking { vm.prepareChat(bob, "bob", "", 0) }!!
        vm.chat("你好", bob, "0").await()
        assertEquals("你好", server.state.chats.last().content)

        val stored = runBlocking { vm.getChatMessagesByListId(chat.id, me) }
        assertEquals(listOf("你好" to me), stored.map { it.content to it.senderId })
        val row = runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!
        assertEquals("你好" to 0, row.lastMessage to row.unreadCount)

        // a second message from bob makes it unread again until the chat is opened
        runBlocking { vm.receiveChatMessageWork(stored[0].copy(id = 0, sysId = "x", senderId = bob, receiverId = me), "bob", "", 1, 0) }
        assertEquals(1, runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!.unreadCount)
        runBlocking { vm.markAllChatMessagesAsReadByListId(chat.id, me) }
        assertEquals(0, runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!.unreadCount)
    }

    @Test
    fun topicAndMeRequestsReturnTheirEntities() {
        val topics = TopicViewModel()
        val discussion = topics.discussiontopicList().await()
        val topic = topics.topicInfo(discussion[0].id).await()
        assertEquals(discussion[0].title, topic.title)
        topics.postAdd(hashMapOf("topicId" to topic.id, "content" to "数据层", "postVoteVo" to emptyMap<String, Any>())).await()
        assertTrue(topics.topicPostList(topic.id).await().any { it.content == "数据层" && it.memberId == me })
        assertEquals(me, topics.memberInfo().await().sysMember!!.id)

        val profile = MeViewModel()
        assertEquals(me, profile.memberInfo().await().sysMember!!.id)
        assertTrue(profile.getAgreement("用户协议").await()["content"].toString().contains("欢迎使用"))
        assertEquals(2, profile.meBanner().await().resources!!.size)
    }
}
