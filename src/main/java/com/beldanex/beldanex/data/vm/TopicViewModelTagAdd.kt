package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 添加标签
 * [tags] 必填。标签列表，格式:[{"name":"足球","target_type":2,"target_key":"2008451"}]。
 */
suspend fun TopicViewModel.tagAddRequest(tags: List<Map<String,Any>>) = UserRepository.tagAdd(tags).await()
