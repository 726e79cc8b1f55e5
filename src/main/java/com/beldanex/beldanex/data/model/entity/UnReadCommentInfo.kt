package com.beldanex.beldanex.data.model.entity

/**
 * 评论通知 / 我的评论
 */
data class UnReadCommentInfo(
    val content: String,
    val createTime: String,
    val gender: Int,
    val id: String,
    val isRead: Boolean,
    val memberAvatar: String?,
    val memberName: String?,
    val replyMemberName: String?,
    val showStatus: Int,
    val topicId: String,
    val topicTitle: String
)
