/*
 * Optionally uploads a file, then serializes the map to JSON and posts it as a comment; the upload
 * is awaited first so that its URL can be included.
 */
package com.beldanex.beldanex.data.vm

import com.google.gson.Gson
import com.beldanex.beldanex.data.repository.request.UserRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import rxhttp.safeAsync

suspend fun CoroutineScope.commentAddRequest(file: File?,map: HashMap<String, Any?>): Any {
    // Upload the attachment first and attach its URL to the comment
    file?.let{
        val fileInfo = UserRepository.upload(file.absolutePath).safeAsync(this).await()
        val fileMap=HashMap<String, Any>()
        fileMap["fileUrl"]=fileInfo.url
        fileMap["mediaType"]="0"
        // This writes into the caller's map, so the entry is still there after the call returns.
        map["commentAttachmentVos"]=  arrayListOf(fileMap)
    }
    return UserRepository.commentAdd(Gson().toJson(map)).await()
}
