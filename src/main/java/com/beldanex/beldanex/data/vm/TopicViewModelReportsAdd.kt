package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 举报
 */
suspend fun TopicViewModel.reportsAddRequest(jsonString: String) = UserRepository.reportsAdd(jsonString).await()
