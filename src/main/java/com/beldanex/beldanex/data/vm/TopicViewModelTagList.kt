package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 查看标签列表
 *  [targetId] 必填。话题id、圈子id、赛季id
 */
suspend fun TopicViewModel.tagListRequest(targetId: String) = UserRepository.tagList(targetId).await()
