/*
 * Suspends until UserRepository.refresh() completes, then returns its Boolean result.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun MessageViewModel.refreshUserAwait(): Boolean {
    return UserRepository.refresh().await()
}
