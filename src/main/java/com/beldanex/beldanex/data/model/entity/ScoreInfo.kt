/*
 * Immutable points record compared by value; reason is its only nullable field.
 */
package com.beldanex.beldanex.data.model.entity

data class ScoreInfo(
    val behavior: Int,
    val createTime: String,
    val id: Long,
    val pointValue: Int,
    val reason: String?,
    val type: Int,
    val userId: Long
)
