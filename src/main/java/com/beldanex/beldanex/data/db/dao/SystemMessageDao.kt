/*
 * Room queries for system messages, all filtered by currentUserId so rows of different accounts
 * sharing the table never mix. Lists come back newest first by createTime, optionally narrowed to
 * one messageType. isRead is set to 1 by the mark queries and counted where it is 0 to give unread
 * totals.
 */
package com.beldanex.beldanex.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity

/**
 * Inserts replace on primary-key conflict, so passing a row whose id already exists overwrites
 * that row. update and delete locate the row by primary key alone, ignoring currentUserId.
 * getUnreadSystemMessageCount returns 0 for an account with nothing unread. getLatestSystemMessage
 * returns null for an account with no rows. Because it uses the same ordering as
 * getAllSystemMessages, it matches that list's first element.
 */
@Dao
interface SystemMessageDao {
    
    /**
     * 插入系统消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: SystemMessageEntity)
    
    /**
     * 批量插入系统消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<SystemMessageEntity>)
    
    /**
     * 更新系统消息
     */
    @Update
    suspend fun update(message: SystemMessageEntity)
    
    /**
     * 删除系统消息
     */
    @Delete
    suspend fun delete(message: SystemMessageEntity)
    
    /**
     * 根据ID获取系统消息
     */
    @Query("SELECT * FROM system_messages WHERE id = :messageId AND currentUserId = :currentUserId")
    suspend fun getSystemMessageById(messageId: Long, currentUserId: String): SystemMessageEntity?
    
    /**
     * 获取所有系统消息，按创建时间倒序排列
     */
    @Query("SELECT * FROM system_messages WHERE currentUserId = :currentUserId ORDER BY createTime DESC")
    suspend fun getAllSystemMessages(currentUserId: String): List<SystemMessageEntity>
    
    /**
     * 根据消息类型获取系统消息
     */
    @Query("SELECT * FROM system_messages WHERE messageType = :messageType AND currentUserId = :currentUserId ORDER BY createTime DESC")
    suspend fun getSystemMessagesByType(messageType: Int, currentUserId: String): List<SystemMessageEntity>
    
    /**
     * 标记系统消息为已读
     */
    @Query("UPDATE system_messages SET isRead = 1 WHERE id = :messageId AND currentUserId = :currentUserId")
    suspend fun markSystemMessageAsRead(messageId: Long, currentUserId: String)
    
    /**
     * 标记所有系统消息为已读
     */
    @Query("UPDATE system_messages SET isRead = 1 WHERE currentUserId = :currentUserId")
    suspend fun markAllSystemMessagesAsRead(currentUserId: String)
    
    /**
     * 删除所有系统消息
     */
    @Query("DELETE FROM system_messages WHERE currentUserId = :currentUserId")
    suspend fun deleteAllSystemMessages(currentUserId: String)
    
    /**
     * 获取未读系统消息数量
     */
    @Query("SELECT COUNT(*) FROM system_messages WHERE currentUserId = :currentUserId AND isRead = 0")
    suspend fun getUnreadSystemMessageCount(currentUserId: String): Int
    
    /**
     * 获取最新的一条系统消息
     */
    @Query("SELECT * FROM system_messages WHERE currentUserId = :currentUserId ORDER BY createTime DESC LIMIT 1")
    suspend fun getLatestSystemMessage(currentUserId: String): SystemMessageEntity?
}
