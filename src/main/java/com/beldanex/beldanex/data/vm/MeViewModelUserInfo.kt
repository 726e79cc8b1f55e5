/*
 * Fetches one member's info by id, suspending until the repository request completes.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userInfo(id: String): MemberInfo {
    return UserRepository.userInfo(id).await()
}
