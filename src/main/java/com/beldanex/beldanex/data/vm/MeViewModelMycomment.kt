/*
 * Fetches the comment list for an id as a suspending MeViewModel extension, waiting on
 * UserRepository.mycomment's result inside coroutineScope.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MeViewModel.mycomment(id: String): ArrayList<UnReadCommentInfo> =
    coroutineScope {
        UserRepository.mycomment(id).await()
    }
