package com.beldanex.beldanex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 活动消息实体
 * 存储用户收到的活动消息
 */
@Entity(tableName = "activity_messages")
data class ActivityMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val activityId: String,            // 活动ID
    val title: String,                 // 标题
    val content: String,               // 内容
    val imageUrl: String? = null,         // 图片URL
    val linkUrl: String? = null,          // 跳转链接
    val isRead: Int = 0,               // 是否已读（0-未读，1-已读）
    val createTime: Long,              // 创建时间（时间戳）
    val currentUserId: String          // 当前用户ID（用于区分不同用户的数据）
)
