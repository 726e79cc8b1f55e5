/*
 * Awaits UserRepository.seasonReward for an id and returns its ApiPagerResponse of
 * Season.SeasonReward; coroutineScope rethrows any failure from the await.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.ApiPagerResponse
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.seasonReward(id: String): ApiPagerResponse<Season.SeasonReward> =
    coroutineScope {
        UserRepository.seasonReward(id).await()
    }
