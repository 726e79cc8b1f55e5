package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 用户反馈
 */
suspend fun userFeedbackRequest(
    shortDescription: String,
    categoryId: Int,
    images: List<String>
) = UserRepository.userFeedback(shortDescription, categoryId, images).await()
