package com.beldanex.beldanex.data.model.entity

/**
 * 点赞通知 / 我的点赞
 */
data class UnReadLikedInfo(
    val createTime: String,
    val fromAvatar: String?,
    val fromMembername: String,
    val gender: Int,
    val id: String,
    val isRead: Boolean,
    val likedMemberId: String,
    val showStatus: Int,
    val targetContent: String,
    val targetId: String,
    val targetType: Int,
    val topicId: String,
    val topicTitle: String
)
