package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 获取奖励
val MeViewModel.getRewardAwait: suspend (String) -> Any?
    get() = { id ->
        UserRepository.getReward(id).await()
    }
