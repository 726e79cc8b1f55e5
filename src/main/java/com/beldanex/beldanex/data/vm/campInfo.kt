/*
 * Loads a single CampInfo by id, suspending the caller until the repository request completes.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun  campInfoRequest(id: String):CampInfo{
    return UserRepository.campInfo(id).await()
}
