package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 赛季个人信息
 */
suspend fun TopicViewModel.seasonCurrentRequest() = UserRepository.seasonCurrent().await()
