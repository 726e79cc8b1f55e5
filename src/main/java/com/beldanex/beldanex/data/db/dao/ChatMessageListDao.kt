/*
 * Room access to the conversation list, with one row per (currentUserId, userId) pair. Each row
 * holds the peer's name, avatar, gender and friend flag, plus a last-message preview, a stored
 * unread count and a pin order. Lists sort by topOrder ascending, then lastMessageTime descending.
 * For example, rows with topOrder 1 and 5 come first in that order, then unpinned rows holding
 * 2147483647 follow, newest first. The friend and non-friend views split on isFriend 1 and 0.
 */
package com.beldanex.beldanex.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity

/**
 * The table is unique on (currentUserId, userId), so insert replaces an existing row for the same
 * peer instead of adding a second one. The replacing row keeps whatever id the entity carries,
 * which chat_message.listId values refer to. The two updateLastMessage overloads differ only in
 * whether isFriend is written. updateUnreadCount stores an absolute count and nothing here derives
 * it from chat_message. setTop accepts any value, and lower values sort earlier. cancelTop
 * restores 2147483647. getChatMessageListByUserId takes currentUserId first.
 * getUnreadNonFriendMessageCount returns null, not 0, when no non-friend rows exist, since SUM
 * over no rows is NULL. getLatestNonFriendMessage ignores pin order.
 */
@Dao
interface ChatMessageListDao {
    
    /**
     * 插入聊天消息列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatMessageList: ChatMessageListEntity)
    
    /**
     * 批量插入聊天消息列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chatMessageLists: List<ChatMessageListEntity>)
    
    /**
     * 更新聊天消息列表
     */
    @Update
    suspend fun update(chatMessageList: ChatMessageListEntity)
    
    /**
     * 删除聊天消息列表
     */
    @Delete
    suspend fun delete(chatMessageList: ChatMessageListEntity)
    
    /**
     * 根据ID获取聊天消息列表
     */
    @Query("SELECT * FROM chat_message_list WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun getChatMessageListById(id: Long, currentUserId: String): ChatMessageListEntity?
    
    /**
     * 根据用户ID获取聊天消息列表
     */
    @Query("SELECT * FROM chat_message_list WHERE userId = :userId AND currentUserId = :currentUserId")
    suspend fun getChatMessageListByUserId(currentUserId: String, userId: String): ChatMessageListEntity?
    
    /**
     * 获取所有聊天消息列表，按最后消息时间倒序排列，置顶的显示在最前面
     */
    @Query("SELECT * FROM chat_message_list WHERE currentUserId = :currentUserId ORDER BY topOrder ASC, lastMessageTime DESC")
    suspend fun getAllChatMessageLists(currentUserId: String): List<ChatMessageListEntity>
    
    /**
     * 仅获取好友的消息列表（isFriend = 1），按置顶和时间排序
     */
    @Query("SELECT * FROM chat_message_list WHERE currentUserId = :currentUserId AND isFriend = 1 ORDER BY topOrder ASC, lastMessageTime DESC")
    suspend fun getFriendChatMessageLists(currentUserId: String): List<ChatMessageListEntity>
    
    /**
     * 仅获取非好友的消息列表（isFriend = 0），按置顶和时间排序
     */
    @Query("SELECT * FROM chat_message_list WHERE currentUserId = :currentUserId AND isFriend = 0 ORDER BY topOrder ASC, lastMessageTime DESC")
    suspend fun getNonFriendChatMessageLists(currentUserId: String): List<ChatMessageListEntity>
    
    /**
     * 更新最后一条消息信息及用户信息（含好友状态）
     */
    @Query("UPDATE chat_message_list SET lastMessage = :lastMessage, lastMessageTime = :lastMessageTime, lastMessageType = :lastMessageType, gender = :gender, userName = :userName, avatar = :avatar, isFriend = :isFriend WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun updateLastMessage(id: Long, lastMessage: String, lastMessageTime: Long, lastMessageType: Int, currentUserId: String, gender: Int, userName: String, avatar: String, isFriend: Int)
    
    /**
     * 更新最后一条消息信息及用户信息（不改好友状态）
     */
    @Query("UPDATE chat_message_list SET lastMessage = :lastMessage, lastMessageTime = :lastMessageTime, lastMessageType = :lastMessageType, gender = :gender, userName = :userName, avatar = :avatar WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun updateLastMessage(id: Long, lastMessage: String, lastMessageTime: Long, lastMessageType: Int, currentUserId: String, gender: Int, userName: String, avatar: String)
    
    /**
     * 更新未读数量
     */
    @Query("UPDATE chat_message_list SET unreadCount = :unreadCount WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun updateUnreadCount(id: Long, unreadCount: Int, currentUserId: String)
    
    /**
     * 设置置顶
     */
    @Query("UPDATE chat_message_list SET topOrder = :topOrder WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun setTop(id: Long, currentUserId: String, topOrder: Int)
    
    /**
     * 取消置顶
     */
    @Query("UPDATE chat_message_list SET topOrder = 2147483647 WHERE id = :id AND currentUserId = :currentUserId")
    suspend fun cancelTop(id: Long, currentUserId: String)
    
    /**
     * 删除所有聊天消息列表
     */
    @Query("DELETE FROM chat_message_list WHERE currentUserId = :currentUserId")
    suspend fun deleteAllChatMessageLists(currentUserId: String)
    
    /**
     * 获取未读消息总数（仅非好友消息）
     */
    @Query("SELECT SUM(unreadCount) FROM chat_message_list WHERE currentUserId = :currentUserId AND isFriend = 0")
    suspend fun getUnreadNonFriendMessageCount(currentUserId: String): Int?

    /**
     * 获取最新的一条非好友消息
     */
    @Query("SELECT * FROM chat_message_list WHERE currentUserId = :currentUserId AND isFriend = 0 ORDER BY lastMessageTime DESC LIMIT 1")
    suspend fun getLatestNonFriendMessage(currentUserId: String): ChatMessageListEntity?
}
