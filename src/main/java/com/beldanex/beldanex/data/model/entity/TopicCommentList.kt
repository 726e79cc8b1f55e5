/*
 * Awaits the repository's comment-list request for an id and returns its result.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicCommentListRequest(id: String) = UserRepository.topicCommentList(id).await()
