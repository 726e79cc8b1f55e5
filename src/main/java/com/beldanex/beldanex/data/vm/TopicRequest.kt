package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import me.hgj.jetpackmvvm.ext.util.toJsonStr

/**
 * 会员信息
 */
suspend fun memberInfoRequest() = UserRepository.memberinfo().await()

/**
 * 展位资源（启动页、插屏等）
 */
suspend fun cpRequest(name: String) = UserRepository.boothResource(name).await()

/**
 * 未读通知列表：type "1" 评论，"2" 点赞，其余为标签
 */
suspend fun getUnReadRequest(type: String): ArrayList<out Any> = when (type) {
    "1" -> UserRepository.memberTopicComment().await()
    "2" -> UserRepository.memberTopicLiked().await()
    else -> UserRepository.memberTopicTag().await()
}

/**
 * 议题列表
 */
suspend fun discussiontopicListRequest() = UserRepository.discussiontopicList().await()

/**
 * 删除帖子
 */
suspend fun postDelRequest(id: String) = UserRepository.postDel(id).await()

/**
 * 发帖，字段表按 JSON 提交
 */
suspend fun postAddRequest(map: Map<String, Any?>) = UserRepository.postAdd(map.toJsonStr()).await()

/**
 * 修改帖子，字段表按 JSON 提交
 */
suspend fun postUpdateRequest(map: Map<String, Any?>) = UserRepository.postUpdate(map.toJsonStr()).await()

/**
 * 帖子投票
 */
suspend fun postVoteRequest(id: String, topicId: String, postId: String, voteId: String, memberId: String, optionId: String) =
    UserRepository.postVote(id, topicId, postId, voteId, memberId, optionId).await()

/**
 * 问卷详情
 */
suspend fun questionnaireInfoRequest(id: String) = UserRepository.questionnaireInfo(id).await()
