package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

//点赞推送开启关闭
suspend fun MeViewModel.togglePushLike(allow: Boolean): Any? = UserRepository.togglePushLike(allow).await()
