package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

// 获取会员信息
val MeViewModel.memberInfoAwait: suspend () -> MemberInfo
    get() = {
        UserRepository.memberinfo().await()
    }
