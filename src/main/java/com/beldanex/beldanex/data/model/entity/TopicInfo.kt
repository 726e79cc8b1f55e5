package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

//话题信息
data class TopicInfo(
    val commentCount: Int = 0,
    val conCount: Int,
    val conTitle: String?,
    val content: String,
    val createBy: Any,      //创建者
    val currentMemberSide: Int?,    //当前会员立场
    val id: String,
    val categoryId: String,
    var isVoted: Boolean,       //是否已投票
    val likeCount: Int = 0,
    val nickname: Any,
    val pageView: Int,
    val popularityValue: Int,
    val postCount: Int,
    val postListAppVoIPage: PostListAppVoIPage, //帖子列表
    val proCount: Int,
    val proTitle: String?,
    val tagCount: Any,
    val title: String,
    val topicAttachmentVos: List<TopicAttachmentVo>,    //附件
    val topicLabelDataVos: List<Any>,
    val username: Any,
    var votedCount: Int,
    var topicType: String
)

/**
 * Suspends until the repository's topic detail response for id arrives.
 */
suspend fun topicInfoRequest(id: String) = UserRepository.topicInfo(id).await()
