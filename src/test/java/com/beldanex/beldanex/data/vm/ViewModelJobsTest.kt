/*
 * Checks MessageViewModel's local chat store against the server from BackendTest and the app's
 * local database. Sending a message records it on the server and in a chat list row; an incoming
 * message raises that row's unread count; marking the list read clears it. The ids come from the
 * server: bob's is looked up by name, and me is the id of the member signed in as demo. Every DAO
 * query passes me as the current user, so rows are scoped to that id.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** J89/J90: MessageViewModel's chat store for messages received and sent, against the backend stand-in on a local port. */
class ViewModelJobsTest : BackendTest() {

    private lateinit var me: String
    private lateinit var bob: String
    /**
     * A getter, so each access calls AppDatabase.getInstance() again instead of keeping one
     * instance in a field.
     */
    private val db get() = AppDatabase.getInstance()

    @Before
    fun signInDemo() {
        bob = memberId("bob")
        me = signIn("demo")
    }

    @Test
    fun sentChatIsStoredAndReadMarksClearTheCount() {
        val vm = MessageViewModel()
        // prepareChat returns a nullable list row; !! fails the test at once if no chat list was
        // made for bob.
        val chat = runBlocking { vm.prepareChat(bob, "bob", "", 0) }!!
        vm.chat("你好", bob, "0").await()
        assertEquals("你好", synchronized(server.state) { server.state.chats.last().content })

        val stored = runBlocking { vm.getChatMessagesByListId(chat.id, me) }
        assertEquals(listOf("你好" to me), stored.map { it.content to it.senderId })
        val row = runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!
        // A message the user sends sets lastMessage but leaves unreadCount at 0.
        assertEquals("你好" to 0, row.lastMessage to row.unreadCount)

        // a second message from bob makes it unread again until the chat is opened
        runBlocking { vm.receiveChatMessageWork(stored[0].copy(id = 0, sysId = "x", senderId = bob, receiverId = me), "bob", "", 1, 0) }
        // The copy has id 0, a new sysId and sender and receiver swapped, so it arrives as a new
        // incoming message from bob, and unread goes from 0 to 1.
        assertEquals(1, runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!.unreadCount)
        runBlocking { vm.markAllChatMessagesAsReadByListId(chat.id, me) }
        assertEquals(0, runBlocking { db.chatMessageListDao().getChatMessageListById(chat.id, me) }!!.unreadCount)
    }

    @Test
    fun messagesArrivingTogetherShareOneChatAndBothCountUnread() {
        val vm = MessageViewModel()
        // Both messages are handed over back to back without waiting, so the second can arrive
        // before the first is stored; both must still land in one list.
        listOf("一", "二").forEach {
            vm.receiveChatMessage(ChatMessageEntity(sysId = it, senderId = bob, receiverId = me, currentUserId = me, content = it, messageType = 1), 0, "bob", "", 0)
        }
        val chat = { runBlocking { db.chatMessageListDao().getChatMessageListByUserId(me, bob) } }
        // chat is a lambda so each poll reads the row again; it is null until the list for me and
        // bob exists.
        waitFor("both stored") { chat()?.let { runBlocking { vm.getChatMessagesByListId(it.id, me) }.size } == 2 }
        assertEquals(2, chat()!!.unreadCount)
    }
}
