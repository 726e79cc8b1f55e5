/*
 * Wraps one mutable, nullable camp id that callers must pass explicitly.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberCampResults(
    var campId: String?,
)
