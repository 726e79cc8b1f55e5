/*
 * Sends a stand side for a topic, then fetches and returns that topic's details.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 添加/更新立场 - 返回详情
 */
 suspend  fun TopicViewModel.standRequest(standSide: Int,  topicId: String): TopicInfo{
    UserRepository.stand(standSide, topicId).await()
    // Runs only after the stand call finishes, so the details are read after the update.
    return UserRepository.topicInfo(topicId).await()
}
