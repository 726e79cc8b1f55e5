/*
 * Holds one post's author details, text, attachments, tags, topic and counters, with only the like
 * flag and like count changeable after construction.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Equality and hash cover every field, including the mutable like state, so changing a like
 * changes an instance's hash while it sits in a set or map.
 */
data class Record(
    val avatar: String?,
    val commentCount: Int,
    val content: String,
    val createTime: String,
    val currentMemberSide: Any,
    val gender: Int,
    val id: String,
    var isAlreadyLike: Boolean,
    var likeCount: Int,
    val memberCampVo: MemberCampVo,
    val memberId: String,
    val nickName: String,
    val postAttachmentVos: List<PostAttachmentVos>,
    val postVoteVo: Any,
    val showStatus: Int,
    val tagCount: Int,
    val tagRedisSaveVos: List<TagRedisSaveVo>,
    val topicId: String,
    val topicTitle: String
)
