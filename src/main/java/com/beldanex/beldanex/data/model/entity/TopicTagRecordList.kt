/*
 * Awaits the repository's tag record list for a target id and type.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicTagRecordListRequest(
    targetId: String,
    targetType: String
) = UserRepository.topicTagRecordList(targetId, targetType).await()
