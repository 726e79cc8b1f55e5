package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 删除 ban
val MeViewModel.delBanAwait: suspend (String) -> Any?
    get() = { id ->
        UserRepository.delBan(id).await()
    }
