/*
 * Describes one comment with its author, reply target, attachments, tags, and the post and topic
 * ids it belongs to.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Only isLike and likeCount are var, so like state can change in place; all other fields are
 * fixed.
 */
data class CommentRecord(
    val commentAttachmentVos: List<CommentAttachmentVos>,
    val commentListAppVos: Any,
    val content: String,
    val createTime: String,
    val gender: Int,
    val haveAttachment: Boolean,
    val id: String,
    var isLike: Boolean,
    var likeCount: Int,
    val memberAvatar: String,
    val memberCampVo: MemberCampVoX,
    val memberId: String,
    val memberName: String,
    val parentId: String,
    val postId: String,
    val replyGender: Int,
    val replyMemberAvatar: String,
    val replyMemberId: String,
    val replyMemberName: String,
    val tagCount: Int,
    val tagRedisSaveVos: List<TagRedisSaveVoX>,
    val topicId: String
)
