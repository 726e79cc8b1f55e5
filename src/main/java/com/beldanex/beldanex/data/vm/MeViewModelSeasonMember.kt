/*
 * Awaits UserRepository.seasonMember for an id and returns the ApiPagerResponse of
 * Season.SeasonMemberInfo directly, without reading its page data.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.ApiPagerResponse
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.seasonMember(id: String): ApiPagerResponse<Season.SeasonMemberInfo> =
    coroutineScope {
        UserRepository.seasonMember(id).await()
    }
