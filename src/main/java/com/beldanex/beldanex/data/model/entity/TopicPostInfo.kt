/*
 * Holds one topic post with its author, attachments, vote, tags and like state, plus a suspending
 * helper that awaits the user repository's topic post lookup.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * Only isAlreadyLike, likeCount and tagCount are var, so those can be changed in place after the
 * post is built.
 */
data class TopicPostInfo(
    val avatar: String?,
    val commentCount: Int,
    val content: String,
    val createTime: String,
    val currentMemberSide: Any,
    val gender: Int,
    val id: String,
    var isAlreadyLike: Boolean,
    var likeCount: Int,
    val memberCampVo: MemberCampVo?,
    val memberId: String,
    val nickName: String,
    val postAttachmentVos: MutableList<PostAttachmentVos>,
    val postVoteVo: PostVoteVo?,
    val showStatus: Any,
    var tagCount: Int,
    val tagRedisSaveVos: List<TagRedisSaveVo>,
    val topicId: String,
    val topicType: String,
    val topicTitle: String,
)

/**
 * Suspends until the lookup for id finishes.
 */
suspend fun topicPostInfoRequest(id: String) = UserRepository.topicPostInfo(id).await()
