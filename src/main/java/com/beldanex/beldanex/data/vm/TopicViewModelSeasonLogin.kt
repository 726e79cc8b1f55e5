package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 参加赛季
 */
 suspend fun TopicViewModel.seasonLoginRequest(seasonId: String) = UserRepository.seasonLogin(seasonId).await()
