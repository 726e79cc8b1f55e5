package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 取消点赞
 */
suspend fun topicUnLikeRequest(
    targetType: Int,
    targetId: String,
    memberId: String,
    likedMemberId: String
)= UserRepository.topicUnLike(targetType, targetId, memberId, likedMemberId).await()
