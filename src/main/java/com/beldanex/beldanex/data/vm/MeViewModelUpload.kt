package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

//上传头像后修改资料
suspend fun CoroutineScope.upload(
    avatar: String,
    nickname: String,
    gender: Int,
    introduction: String
): Any? = coroutineScope {
    uploadOnlyAvatar(avatar)
    // Runs only after the avatar is uploaded and set, so the requests never overlap.
    UserRepository.modify(nickname, gender, introduction).await()
}
