/*
 * Sends a like on a target through the repository and suspends until its response is returned.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicLikeRequest(
    targetType: Int,
    targetId: String,
    memberId: String,
    likedMemberId: String
) = UserRepository.topicLike(targetType, targetId, memberId, likedMemberId).await()
