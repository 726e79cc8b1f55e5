/*
 * Calls blocksContent with a target id and target type, suspending until the repository returns
 * its untyped, non-null result.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun blocksContentRequest(targetId: String,  targetType:String):Any{
    return UserRepository.blocksContent(targetId,targetType).await()
}
