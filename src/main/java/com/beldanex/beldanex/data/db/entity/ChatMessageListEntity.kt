package com.beldanex.beldanex.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 聊天消息列表项数据库实体类
 * 用于存储消息列表中的每一项
 */
@Entity(tableName = "chat_message_list", indices = [Index(value = ["currentUserId", "userId"], unique = true)])
data class ChatMessageListEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    // ========== 对方信息 ==========
    /** 对方用户ID */
    val userId: String,

    /** 对方用户名 */
    val userName: String,

    /** 对方头像URL */
    val avatar: String,

    /** 是否是好友（0:不是, 1:是） */
    val isFriend: Int,

    // ========== 最后一条消息信息 ==========
    /** 最后一条消息内容 */
    val lastMessage: String,

    /** 最后一条消息时间戳 */
    val lastMessageTime: Long,

    /** 最后一条消息类型 */
    val lastMessageType: Int,

    /** 未读消息数量 */
    val unreadCount: Int,

    // ========== 会话配置 ==========
    /** 是否置顶（0:取消置顶, 大于0:置顶） */
    val topOrder: Int,

    // ========== 用户隔离字段 ==========
    /** 当前用户ID */
    val currentUserId: String,

    // ========== 性别信息 ==========
    val gender: Int
)
