/*
 * Sends one Boolean and three Int privacy values to UserRepository.privacySetting and suspends
 * until its result arrives, returning it untyped as Any?.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.privacySetting(
    privacyState: Boolean,
    publicPostStatus: Int,
    publicCommentStatus: Int,
    publicLikeStatus: Int
): Any? =
    coroutineScope {
        // The three Int statuses share a type, so only their position keeps them apart.
        UserRepository.privacySetting(
            privacyState,
            publicPostStatus,
            publicCommentStatus,
            publicLikeStatus
        ).await()
    }
