/*
 * Holds one reply record as an immutable data class, so two instances with the same field values
 * compare equal, and copy() gives a changed version without touching the original.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Fields typed Any, such as memberCampVo and the replyMember fields, have no fixed type, so code
 * reading them must check or cast first.
 */
data class ReplyInfo(
    val commentAttachmentVos: List<CommentAttachmentVos>,
    val commentListAppVos: Any,
    val content: String,
    val createTime: String,
    val gender: Int,
    val haveAttachment: Boolean,
    val id: String,
    val isLike: Boolean,
    val likeCount: Int,
    val memberAvatar: String,
    val memberCampVo: Any,
    val memberId: String,
    val memberName: String,
    val parentId: String,
    val postId: String,
    val replyGender: Any,
    val replyMemberAvatar: Any,
    val replyMemberId: Any,
    val replyMemberName: Any,
    val tagCount: Int,
    val tagRedisSaveVos: List<Any>,
    val topicId: String
)
