package com.beldanex.beldanex.data.model.entity

/**
 * 帖子图片，作为 postAttachmentVos 的一项提交
 */
data class PostPic(
    val fileType: Int,
    val fileUrl: String
)
