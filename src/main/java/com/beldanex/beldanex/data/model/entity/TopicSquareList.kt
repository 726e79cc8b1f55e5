/*
 * Awaits the repository's square topic list, filtered by search type, title, member id and
 * category id.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun topicSquareListRequest(
    searchType: Int,
    title: String,
    memberId: String,
    categoryId: String
) = UserRepository.topicSquareList(searchType, title, memberId, categoryId).await()
