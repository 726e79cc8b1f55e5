/*
 * Forwards an id to UserRepository.seasonLevel, suspends for its result and returns it as nullable
 * Any.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.seasonLevel(id: String): Any? =
    coroutineScope {
        UserRepository.seasonLevel(id).await()
    }
