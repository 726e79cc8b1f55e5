/*
 * Room queries for activity messages, each scoped by currentUserId. One table can hold several
 * accounts' rows, so every caller must pass the signed-in account's id. Lists come back newest
 * first by createTime. Read state is isRead, where 0 means unread and 1 means read. The mark
 * queries set it and the count query tests for 0.
 */
package com.beldanex.beldanex.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity

/**
 * insert and insertAll replace on primary-key conflict. An entity with id 0 gets a newly generated
 * row, while one carrying an existing id overwrites that row. update and delete match by primary
 * key only, without the currentUserId filter. getActivityMessageByActivityId returns a single row,
 * so if several share an activityId, Room returns the first. getLatestActivityMessage returns null
 * when the account has no rows.
 */
@Dao
interface ActivityMessageDao {
    
    /**
     * 插入活动消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: ActivityMessageEntity)
    
    /**
     * 批量插入活动消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<ActivityMessageEntity>)
    
    /**
     * 更新活动消息
     */
    @Update
    suspend fun update(message: ActivityMessageEntity)
    
    /**
     * 删除活动消息
     */
    @Delete
    suspend fun delete(message: ActivityMessageEntity)
    
    /**
     * 根据ID获取活动消息
     */
    @Query("SELECT * FROM activity_messages WHERE id = :messageId AND currentUserId = :currentUserId")
    suspend fun getActivityMessageById(messageId: Long, currentUserId: String): ActivityMessageEntity?
    
    /**
     * 根据活动ID获取活动消息
     */
    @Query("SELECT * FROM activity_messages WHERE activityId = :activityId AND currentUserId = :currentUserId")
    suspend fun getActivityMessageByActivityId(activityId: String, currentUserId: String): ActivityMessageEntity?
    
    /**
     * 获取所有活动消息，按创建时间倒序排列
     */
    @Query("SELECT * FROM activity_messages WHERE currentUserId = :currentUserId ORDER BY createTime DESC")
    suspend fun getAllActivityMessages(currentUserId: String): List<ActivityMessageEntity>
    
    /**
     * 标记活动消息为已读
     */
    @Query("UPDATE activity_messages SET isRead = 1 WHERE id = :messageId AND currentUserId = :currentUserId")
    suspend fun markActivityMessageAsRead(messageId: Long, currentUserId: String)
    
    /**
     * 标记所有活动消息为已读
     */
    @Query("UPDATE activity_messages SET isRead = 1 WHERE currentUserId = :currentUserId")
    suspend fun markAllActivityMessagesAsRead(currentUserId: String)
    
    /**
     * 删除所有活动消息
     */
    @Query("DELETE FROM activity_messages WHERE currentUserId = :currentUserId")
    suspend fun deleteAllActivityMessages(currentUserId: String)
    
    /**
     * 获取未读活动消息数量
     */
    @Query("SELECT COUNT(*) FROM activity_messages WHERE currentUserId = :currentUserId AND isRead = 0")
    suspend fun getUnreadActivityMessageCount(currentUserId: String): Int
    
    /**
     * 获取最新的一条活动消息
     */
    @Query("SELECT * FROM activity_messages WHERE currentUserId = :currentUserId ORDER BY createTime DESC LIMIT 1")
    suspend fun getLatestActivityMessage(currentUserId: String): ActivityMessageEntity?
}
