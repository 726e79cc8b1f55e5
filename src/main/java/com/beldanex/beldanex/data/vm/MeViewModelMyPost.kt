package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.Record
import com.beldanex.beldanex.data.repository.request.UserRepository

// 获取我的发布
val MeViewModel.myPostAwait: suspend (String) -> ArrayList<Record>
    get() = { id ->
        UserRepository.myPost(id).await()
    }
