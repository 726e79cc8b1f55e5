package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 赛季总参加人数
 */
suspend fun TopicViewModel.seasonOnlineRequest(seasonId: String) = UserRepository.seasonOnline(seasonId).await()
