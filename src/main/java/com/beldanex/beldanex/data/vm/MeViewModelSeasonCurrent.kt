/*
 * Awaits UserRepository.seasonCurrent and returns its Season.SeasonMemberDetails; an exception
 * from the await propagates to the caller.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.seasonCurrent(): Season.SeasonMemberDetails =
    coroutineScope {
        UserRepository.seasonCurrent().await()
    }
