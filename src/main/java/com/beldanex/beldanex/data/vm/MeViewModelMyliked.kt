/*
 * Fetches the liked-item list for an id by suspending until UserRepository.myliked's result
 * completes within coroutineScope.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.myliked(id: String): ArrayList<UnReadLikedInfo> =
    coroutineScope {
        UserRepository.myliked(id).await()
    }
