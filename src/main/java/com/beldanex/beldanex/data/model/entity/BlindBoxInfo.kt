/*
 * Holds one goods entry linked by blindBoxId and seasonId, with its stock and limits.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Only desc and goodsPhoto may be null.
 */
data class BlindBoxInfo(
    val blindBoxId: String,
    val desc: String?,
    val goodsName: String,
    val goodsPhoto: String?,
    val id: String,
    val personLimitCount: Int,
    val requiredPoint: Int,
    val seasonId: String,
    val status: Int,
    val stock: Int
)
