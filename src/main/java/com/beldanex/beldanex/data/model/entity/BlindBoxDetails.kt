/*
 * Holds one blind box's full record as an immutable value: its item entries, integer counters,
 * limits and status codes, with equality and copy generated by the data class.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Every property is non-nullable, and the times stay as strings.
 */
data class BlindBoxDetails (
    val blindBoxItemVos: List<BlindBoxItemVo>,
    val coverImage: String,
    val createTime: String,
    val description: String,
    val exchangeInstructions: String,
    val from: Int,
    val id: String,
    val name: String,
    val openStatus: Int,
    val personLimitCount: Int,
    val price: Int,
    val redeemed: Int,
    val requiredPoint: Int,
    val seasonId: String,
    val status: Int,
    val updateTime: String,
    val usedQuantity: Int,
)
