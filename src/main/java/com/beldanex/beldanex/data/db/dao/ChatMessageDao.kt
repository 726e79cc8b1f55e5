/*
 * Room access to individual chat messages, each filtered by currentUserId and grouped by listId,
 * the id of a chat_message_list row. Unlike the other message DAOs, a conversation's messages come
 * back oldest first, in createTime order.
 */
package com.beldanex.beldanex.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity

/**
 * markChatMessagesAsRead only flips messages whose senderId equals userId, so messages from other
 * senders in the same conversation keep their flag. markAllChatMessagesAsReadByListId flips every
 * message in the conversation. The delete queries remove messages only. The conversation row and
 * its unreadCount live in chat_message_list and change through ChatMessageListDao.
 */
@Dao
interface ChatMessageDao {
    
    /**
     * 插入聊天消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: ChatMessageEntity)
    
    /**
     * 批量插入聊天消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<ChatMessageEntity>)
    
    /**
     * 更新聊天消息
     */
    @Update
    suspend fun update(message: ChatMessageEntity)
    
    /**
     * 删除聊天消息
     */
    @Delete
    suspend fun delete(message: ChatMessageEntity)
    
    /**
     * 根据ID获取聊天消息
     */
    @Query("SELECT * FROM chat_message WHERE id = :messageId AND currentUserId = :currentUserId")
    suspend fun getChatMessageById(messageId: Long, currentUserId: String): ChatMessageEntity?
    
    /**
     * 根据列表ID获取聊天消息，按创建时间排序
     */
    @Query("SELECT * FROM chat_message WHERE listId = :listId AND currentUserId = :currentUserId ORDER BY createTime ASC")
    suspend fun getChatMessagesByListId(listId: Long, currentUserId: String): List<ChatMessageEntity>
    
    /**
     * 标记聊天消息为已读
     */
    @Query("UPDATE chat_message SET isRead = 1 WHERE listId = :listId AND senderId = :userId AND currentUserId = :currentUserId")
    suspend fun markChatMessagesAsRead(listId: Long, userId: String, currentUserId: String)
    
    /**
     * 标记所有聊天消息为已读
     */
    @Query("UPDATE chat_message SET isRead = 1 WHERE listId = :listId AND currentUserId = :currentUserId")
    suspend fun markAllChatMessagesAsReadByListId(listId: Long, currentUserId: String)
    
    /**
     * 删除所有聊天消息
     */
    @Query("DELETE FROM chat_message WHERE currentUserId = :currentUserId")
    suspend fun deleteAllChatMessages(currentUserId: String)
    
    /**
     * 删除指定列表的所有聊天消息
     */
    @Query("DELETE FROM chat_message WHERE listId = :listId AND currentUserId = :currentUserId")
    suspend fun deleteChatMessagesByListId(listId: Long, currentUserId: String)
}
