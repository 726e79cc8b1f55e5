/*
 * Holds one attachment of a comment: its file URL, media type, and the id of the comment it
 * belongs to; several fields are typed Any and accept any value.
 */
package com.beldanex.beldanex.data.model.entity

data class CommentAttachmentVos(
    val auditReason: Any,
    val auditStatus: Any,
    val commentId: String,
    val createTime: Any,
    val duration: Any,
    val fileUrl: String,
    val id: String,
    val mediaType: Int,
    val sortOrder: Any
)
