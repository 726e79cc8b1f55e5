/*
 * Uploads one file by absolute path as a deferred in the caller's scope, awaits it, and wraps the
 * returned url in a PostPic.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.repository.request.UserRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope

import rxhttp.safeAsync

/**
 * 上传单个图片
 */
suspend fun CoroutineScope.uploadRequest(file: File) = UserRepository.upload(file.absolutePath).safeAsync(this).let {
    val image = it.await()
    PostPic(1,image.url)
}
