/*
 * Deletes the comment with the given id and suspends until the nullable response arrives.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun  commentDelRequest(id:String):Any?{

    return UserRepository.commentDel(id).await()
}
