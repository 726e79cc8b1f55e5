/*
 * Suspends until UserRepository.wsUrl() completes, then returns its result converted with
 * toString().
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun MessageViewModel.wsUrlAwait(): String {
    return UserRepository.wsUrl().await().toString()
}
