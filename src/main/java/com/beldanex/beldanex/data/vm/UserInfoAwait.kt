/*
 * Suspends until UserRepository.userInfo completes for the given id, then returns the resulting
 * MemberInfo.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun MessageViewModel.userInfoAwait(id: String): MemberInfo {
    return UserRepository.userInfo(id).await()
}
