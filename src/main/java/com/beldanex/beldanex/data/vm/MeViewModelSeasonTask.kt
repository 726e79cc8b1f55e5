/*
 * Passes an id and a category string to UserRepository.seasonTask, suspending until the awaited
 * list of Season.SeasonTaskInfo is available.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.seasonTask(id: String, category: String): ArrayList<Season.SeasonTaskInfo> =
    coroutineScope {
        UserRepository.seasonTask(id, category).await()
    }
