package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

//被Tag推送开启关闭
suspend fun MeViewModel.togglePushTaged(allow: Boolean): Any? = UserRepository.togglePushTaged(allow).await()
