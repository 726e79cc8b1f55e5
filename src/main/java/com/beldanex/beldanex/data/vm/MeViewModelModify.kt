package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 修改用户信息
val MeViewModel.modifyAwait: suspend (String, Int, String) -> Any?
    get() = { nickname, gender, introduction ->
        UserRepository.modify(nickname, gender, introduction).await()
    }
