/*
 * Immutable triple of an integer sequence, a long timestamp and a string value.
 */
package com.beldanex.beldanex.data.model.entity

data class MessageResult(
    val sequence: Int,
    val timestamp: Long,
    val value: String
)
