package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * Suspends until the repository's post detail response for id arrives.
 */
suspend fun topicPostInfo(id: String) = UserRepository.topicPostInfo(id).await()
