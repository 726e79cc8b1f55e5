package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 聊天举报
 */
suspend fun TopicViewModel.reportsChatRequest(jsonString: String) = UserRepository.reportsChat(jsonString).await()
