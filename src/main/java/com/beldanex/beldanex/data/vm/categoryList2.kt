/*
 * Fetches the categoryList2 items with no parameters, suspending until the repository returns the
 * list.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun categoryList2Request(): ArrayList<CategoryItem>{
    return UserRepository.categoryList2().await()
}
