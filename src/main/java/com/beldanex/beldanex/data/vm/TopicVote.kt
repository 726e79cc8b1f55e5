package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 话题投票
 */
suspend fun topicVoteRequest(id: String) = UserRepository.topicVote(id).await()
