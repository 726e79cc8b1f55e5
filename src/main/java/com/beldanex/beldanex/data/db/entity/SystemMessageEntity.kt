package com.beldanex.beldanex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 系统消息数据库实体类
 */
@Entity(tableName = "system_messages")
data class SystemMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    // ========== 消息信息 ==========
    /** 消息类型 */
    val messageType: Int,

    /** 消息标题 */
    val title: String,

    /** 消息内容 */
    val content: String,

    /** 关联ID */
    val relatedId: String? = null,

    // ========== 已读状态 ==========
    /** 是否已读（0:未读, 1:已读） */
    val isRead: Int = 0,

    // ========== 时间和用户 ==========
    /** 消息创建时间戳 */
    val createTime: Long,

    /** 当前用户ID */
    val currentUserId: String
)
