package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 提交测试结果
 */
 suspend fun TopicViewModel.saveResultsRequest(answer: String) = UserRepository.saveResults(answer).await()
