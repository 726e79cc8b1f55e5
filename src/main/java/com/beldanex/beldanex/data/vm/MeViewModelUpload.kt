package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import rxhttp.safeAsync

//上传头像后修改资料
suspend fun CoroutineScope.upload(
    avatar: String,
    nickname: String,
    gender: Int,
    introduction: String
): Any? = coroutineScope {
    val fileInfo = UserRepository.upload(avatar).safeAsync(this).await()
    // Runs only after the avatar upload's await returns, so the two requests never overlap.
    UserRepository.modifyOnlyAvatar(fileInfo.url).await()
    UserRepository.modify(nickname, gender, introduction).await()
}
