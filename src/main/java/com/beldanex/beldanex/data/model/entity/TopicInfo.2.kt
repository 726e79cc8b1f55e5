package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * Suspends until the repository's topic detail response for id arrives.
 */
suspend fun topicInfo(id: String) = UserRepository.topicInfo(id).await()
