package com.beldanex.beldanex.data.model.entity

/**
 * 帖子附件
 */
data class PostAttachmentVos(
    val fileUrl: String
)
