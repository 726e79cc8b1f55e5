/*
 * Fetches the CommentInfo for one comment id, suspending until the repository request completes.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun  commentInfoRequest(id: String):CommentInfo {

    return UserRepository.commentInfo(id).await()
}
