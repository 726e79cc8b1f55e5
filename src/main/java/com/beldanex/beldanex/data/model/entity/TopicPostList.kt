/*
 * Awaits and returns the repository's post list for one id.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicPostListRequest(
    id: String
) = UserRepository.topicPostList(id).await()
