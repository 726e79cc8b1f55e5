/*
 * Suspends to load recent statistics, returning the RecentInfo.RecentData that awaiting
 * UserRepository.recentStats yields.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.RecentInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.recentStats(): RecentInfo.RecentData =
    coroutineScope {
        UserRepository.recentStats().await()
    }
