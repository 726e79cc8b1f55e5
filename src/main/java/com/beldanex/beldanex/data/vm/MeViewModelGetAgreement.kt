package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

import me.hgj.jetpackmvvm.core.net.AppException

// 获取协议
val MeViewModel.getAgreementAwait: suspend (String) -> HashMap<String, Any?>
    get() = { title ->
        val list = UserRepository.getAgreement(title).await()
        if (list.isEmpty()) throw AppException("500", "数据加载错误")
        else list[0]
    }
