package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 查询是否允许陌生人消息
val MeViewModel.isAllowStrangerChatAwait: suspend () -> Boolean
    get() = {
        UserRepository.isAllowStrangerChat().await()
    }
