package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

// 修改昵称
val MeViewModel.modifyOnlyNicknameAwait: suspend (String) -> Any?
    get() = { nickname ->
        UserRepository.modifyOnlyNickname(nickname).await()
    }
