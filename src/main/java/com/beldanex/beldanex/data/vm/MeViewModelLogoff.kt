package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 注销用户
val MeViewModel.logoffAwait: suspend () -> Any?
    get() = {
        UserRepository.logoff().await()
    }
