/*
 * Awaits the repository's list of likes for a target id and type.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicLikeListRequest(
    targetId: String,
    targetType: String
) = UserRepository.topicLikeList(targetId, targetType).await()
