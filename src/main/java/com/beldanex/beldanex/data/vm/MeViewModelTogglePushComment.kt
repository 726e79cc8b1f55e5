package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

//评论推送开启关闭
suspend fun MeViewModel.togglePushComment(allow: Boolean): Any? = UserRepository.togglePushComment(allow).await()
