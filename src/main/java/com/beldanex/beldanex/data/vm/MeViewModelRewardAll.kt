/*
 * Suspends on UserRepository.rewardAll and returns its awaited result, typed only as non-null Any.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.rewardAll(): Any =
    coroutineScope {
        UserRepository.rewardAll().await()
    }
