package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

//话题广场
suspend fun MeViewModel.topicSquareList(searchType: Int, title: String, memberId: String, categoryId: String): ArrayList<TopicInfo> = UserRepository.topicSquareList(searchType, title, memberId, categoryId).await()
