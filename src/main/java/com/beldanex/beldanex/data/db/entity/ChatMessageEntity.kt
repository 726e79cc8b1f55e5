package com.beldanex.beldanex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 聊天消息实体
 * 存储用户收到的聊天消息
 */
@Entity(tableName = "chat_message")
data class ChatMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sysId: String,            // 系统消息ID
    val senderId: String,              // 发送者ID
    val receiverId: String,            // 接收者ID
    val currentUserId: String,         // 当前用户ID（用于区分不同用户的数据）
    val content: String,               // 文本内容
    val messageType: Int,              // 消息类型
    val isRead: Int = 0,               // 是否已读（0-未读，1-已读）
    val listId: Long = 0L,             // 关联的聊天列表ID
    val createTime: Long = System.currentTimeMillis()  // 创建时间（时间戳）
)
