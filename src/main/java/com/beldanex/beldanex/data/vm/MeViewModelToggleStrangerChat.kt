package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

//陌生人聊天开启关闭
suspend fun MeViewModel.toggleStrangerChat(allowStrangerChat: Boolean): Any? = UserRepository.toggleStrangerChat(allowStrangerChat).await()
