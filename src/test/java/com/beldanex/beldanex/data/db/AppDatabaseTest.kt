/*
 * Exercises the Room database directly, without the backend. Every query takes the current
 * member's id and returns only that member's rows. The tests cover the chat list, chat messages,
 * system and activity messages, and the upgrade of a version 1 chat list table. Each test starts
 * from emptied tables. The migration test closes the singleton, writes an old database file under
 * the same name and reopens it through initDB.
 */
package com.beldanex.beldanex.data.db

import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J94: the Room store the app opens at its start: its queries, per signed-in member, and the migration from version 1. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The getter reads the singleton on each use, so after the migration test replaces INSTANCE,
     * db reaches the reopened database.
     */
    private val db get() = AppDatabase.getInstance()

    @Before
    fun clear() {
        // the database outlives a test in the sandbox; Room won't clear it on the main thread
        Thread { db.clearAllTables() }.apply { start() }.join()
    }

    /**
     * Builds a row with id 0 for the database to assign, message type 1, Int.MAX_VALUE as top
     * order (an unpinned row) and gender 0.
     */
    private fun chat(me: String, userId: String, isFriend: Int, time: Long, unread: Int, text: String = "m$time") =
        ChatMessageListEntity(0, userId, "n$userId", "", isFriend, text, time, 1, unread, Int.MAX_VALUE, me, 0)

    @Test
    fun chatListsArePerMemberPinnedFirstThenNewest() = runBlocking {
        val lists = db.chatMessageListDao()
        lists.insertAll(listOf(chat("1", "a", 1, 100, 0), chat("1", "b", 0, 300, 2), chat("1", "c", 0, 200, 3), chat("2", "a", 0, 900, 9)))
        fun ids(rows: List<ChatMessageListEntity>) = rows.map { it.userId }
        // Member 1's rows come newest first (b at 300, c at 200, a at 100), and member 2's row for
        // a is left out.
        assertEquals(listOf("b", "c", "a"), ids(lists.getAllChatMessageLists("1")))
        val a = lists.getChatMessageListByUserId("1", "a")!!
        // Once a has top order 1 it sorts ahead of the unpinned rows, and cancelTop puts it back
        // in time order.
        lists.setTop(a.id, "1", 1)
        assertEquals(listOf("a", "b", "c"), ids(lists.getAllChatMessageLists("1")))
        lists.cancelTop(a.id, "1")
        assertEquals(listOf("b", "c", "a"), ids(lists.getAllChatMessageLists("1")))

        assertEquals(listOf("a"), ids(lists.getFriendChatMessageLists("1")))
        assertEquals(listOf("b", "c"), ids(lists.getNonFriendChatMessageLists("1")))
        // Only member 1's non-friends count: b's 2 plus c's 3 make 5, and member 2's 9 is not
        // included.
        assertEquals(5, lists.getUnreadNonFriendMessageCount("1"))
        assertEquals("b", lists.getLatestNonFriendMessage("1")!!.userId)
        // A member with no rows gets null, not 0.
        assertNull(lists.getUnreadNonFriendMessageCount("3"))

        // one row per member and partner: a second insert replaces the first under a new id
        val b = lists.getChatMessageListByUserId("1", "b")!!
        // Same member and same partner, so the row is replaced: the count stays at 3 and the old
        // id is gone.
        lists.insert(chat("1", "b", 0, 400, 0, "again"))
        val b2 = lists.getChatMessageListByUserId("1", "b")!!
        assertEquals(3, lists.getAllChatMessageLists("1").size)
        assertNull(lists.getChatMessageListById(b.id, "1"))
        // the short update keeps the friend flag, the long one sets it; neither touches the unread count
        lists.updateLastMessage(b2.id, "x", 500, 2, "1", 1, "bob", "av")
        assertEquals(Triple("x", 0, "bob"), lists.getChatMessageListById(b2.id, "1")!!.run { Triple(lastMessage, isFriend, userName) })
        lists.updateUnreadCount(b2.id, 4, "1")
        // The count of 4 survives this update, which now also turns the friend flag on.
        lists.updateLastMessage(b2.id, "y", 600, 1, "1", 1, "bob", "av", 1)
        assertEquals(1 to 4, lists.getChatMessageListById(b2.id, "1")!!.run { isFriend to unreadCount })
        // Updates made under member 1 leave member 2's unread total at 9.
        assertEquals(9, lists.getUnreadNonFriendMessageCount("2"))
    }

    @Test
    fun messagesAreReadAndClearedPerMember() = runBlocking {
        val chats = db.chatMessageDao()
        // Two messages from b to member 1 go in out of time order; the list query returns them by
        // ascending time.
        chats.insertAll(listOf(2L, 1L).map { ChatMessageEntity(sysId = "s$it", senderId = "b", receiverId = "1", currentUserId = "1", content = "c$it", messageType = 1, listId = 7, createTime = it) })
        chats.insert(ChatMessageEntity(sysId = "s3", senderId = "1", receiverId = "b", currentUserId = "1", content = "c3", messageType = 1, listId = 7, createTime = 3))
        // Only the messages sent by b are marked read, so c3, sent by member 1, stays unread.
        chats.markChatMessagesAsRead(7, "b", "1")
        assertEquals(listOf("c1" to 1, "c2" to 1, "c3" to 0), chats.getChatMessagesByListId(7, "1").map { it.content to it.isRead })
        chats.deleteChatMessagesByListId(7, "1")
        assertEquals(0, chats.getChatMessagesByListId(7, "1").size)

        val system = db.systemMessageDao()
        // Member 1 gets types 1, 2 and 1 at times 10, 30 and 20, and these read back newest first.
        system.insertAll(listOf(1 to 10L, 2 to 30L, 1 to 20L).map { (type, time) -> SystemMessageEntity(messageType = type, title = "t$time", content = "", createTime = time, currentUserId = "1") })
        system.insert(SystemMessageEntity(messageType = 1, title = "other", content = "", createTime = 40, currentUserId = "2"))
        assertEquals(listOf("t30", "t20", "t10"), system.getAllSystemMessages("1").map { it.title })
        assertEquals(listOf("t20", "t10"), system.getSystemMessagesByType(1, "1").map { it.title })
        val newest = system.getLatestSystemMessage("1")!!
        // Marking the message under member 2 does not touch it, because the row belongs to member
        // 1.
        system.markSystemMessageAsRead(newest.id, "2")
        assertEquals(3, system.getUnreadSystemMessageCount("1"))
        system.markSystemMessageAsRead(newest.id, "1")
        assertEquals(2, system.getUnreadSystemMessageCount("1"))
        system.markAllSystemMessagesAsRead("1")
        // Marking all as read for member 1 leaves member 2's one message unread.
        assertEquals(0 to 1, system.getUnreadSystemMessageCount("1") to system.getUnreadSystemMessageCount("2"))
        system.deleteAllSystemMessages("1")
        // Deleting member 1's messages leaves member 2's latest message in place.
        assertNull(system.getLatestSystemMessage("1"))
        assertEquals("other", system.getLatestSystemMessage("2")!!.title)

        val activities = db.activityMessageDao()
        activities.insertAll(listOf("a1" to 1L, "a2" to 2L).map { (id, time) -> ActivityMessageEntity(activityId = id, title = id, content = "", createTime = time, currentUserId = "1") })
        assertEquals("a2", activities.getLatestActivityMessage("1")!!.activityId)
        // Marking a1 read leaves only a2 unread.
        activities.markActivityMessageAsRead(activities.getActivityMessageByActivityId("a1", "1")!!.id, "1")
        assertEquals(1, activities.getUnreadActivityMessageCount("1"))
        activities.markAllActivityMessagesAsRead("1")
        assertEquals(listOf(1, 1), activities.getAllActivityMessages("1").map { it.isRead })
    }

    @Test
    fun versionOneChatListMigratesWithDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // the other tables are the same in both versions: take them as version 2 writes them
        val tables = db.openHelper.writableDatabase.query("SELECT sql FROM sqlite_master WHERE name IN ('chat_message','system_messages','activity_messages')")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // Clearing the private INSTANCE by reflection makes initDB build a new database instead of
        // reusing the closed one.
        db.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The file is deleted so that the version 1 schema below is written into an empty
        // database.
        app.deleteDatabase("beldanex_db")
        app.openOrCreateDatabase("beldanex_db", 0, null).use { old ->
            tables.forEach { old.execSQL(it) }
            // Version 1 has nullable isFriend, lastMessageType, unreadCount and topOrder columns,
            // and no gender column.
            old.execSQL(
                "CREATE TABLE chat_message_list (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, userName TEXT NOT NULL, avatar TEXT NOT NULL, " +
                    "isFriend INTEGER, lastMessage TEXT NOT NULL, lastMessageTime INTEGER NOT NULL, lastMessageType INTEGER, unreadCount INTEGER, topOrder INTEGER, currentUserId TEXT NOT NULL)"
            )
            old.execSQL("INSERT INTO chat_message_list VALUES (5, 'b', 'bob', '', NULL, 'hi', 100, NULL, NULL, NULL, '1')")
            // Setting user_version to 1 makes Room run the migration when it opens the file.
            old.version = 1
        }

        AppDatabase.initDB(app)
        val row = runBlocking { db.chatMessageListDao().getChatMessageListByUserId("1", "b") }!!
        // Id 5 is kept, and the nulls become isFriend 0, message type 1, unread 0, top order
        // Int.MAX_VALUE and gender 0.
        assertEquals(listOf(5L, 0, 1, 0, Int.MAX_VALUE, 0), row.run { listOf(id, isFriend, lastMessageType, unreadCount, topOrder, gender) })
        // The insert replaces the migrated row for member 1 and b, which shows the migrated table
        // still holds one row per member and partner.
        runBlocking { db.chatMessageListDao().insert(chat("1", "b", 0, 200, 1)) }
        assertEquals(listOf(200L), runBlocking { db.chatMessageListDao().getAllChatMessageLists("1") }.map { it.lastMessageTime })
    }
}
