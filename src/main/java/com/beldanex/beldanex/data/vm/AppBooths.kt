/*
 * Passes the JSON string to the booths request and suspends until its nullable, untyped result
 * arrives.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

suspend fun AppBoothsRequest(jsonString: String):Any?{
    return UserRepository.AppBooths(jsonString).await()
}
