/*
 * Fetches the list of camp-info records for one id, suspending until the repository request
 * completes.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun  allCampInfoRequest(id: String):ArrayList<CampInfo>{
    return UserRepository.allCampInfo(id).await()
}
