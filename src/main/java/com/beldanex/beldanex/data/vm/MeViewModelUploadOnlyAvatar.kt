/*
 * Uploads an avatar, then saves its returned URL as the member's avatar and returns that URL.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.safeAsync

suspend fun CoroutineScope.uploadOnlyAvatar(avatar: String): String {
    val fileInfo = UserRepository.upload(avatar).safeAsync(this).await()
    // Runs only once the upload's result arrives, since it needs that URL.
    UserRepository.modifyOnlyAvatar(fileInfo.url).await()
    return fileInfo.url
}
