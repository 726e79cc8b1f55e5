/*
 * Loads the childlist comment records for a target id and post id, suspending until the repository
 * returns the list.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun childlistRequest(targetId: String,postId:String):ArrayList<CommentRecord> {
    return UserRepository.childlist(targetId,postId).await()
}
