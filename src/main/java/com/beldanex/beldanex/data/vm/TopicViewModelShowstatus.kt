package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

/**
 * 隐藏话题/评论
 */
suspend fun TopicViewModel.showstatusRequest(showType: Int, id: String,  showStatus: Int) = UserRepository.showstatus(showType, id, showStatus).await()
