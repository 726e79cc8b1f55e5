package com.beldanex.beldanex.data.model.entity

/**
 * 标签通知
 */
data class UnReadTagInfo(
    val createTime: String,
    val fromAvatar: String?,
    val fromMembername: String,
    val gender: Int,
    val id: String,
    val isRead: Boolean,
    val tagName: String,
    val targetContent: String,
    val topicId: String,
    val topicTitle: String
)
