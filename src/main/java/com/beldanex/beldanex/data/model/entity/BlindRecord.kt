package com.beldanex.beldanex.data.model.entity

/**
 * 盲盒记录
 */

data class BlindRecord(
    val blindBoxId: String,
    val blindBoxName: String,
    val name: String,
    val coverImage: String,
    val createTime: String,
    val exchangeSerialNumber: String,
    val id: String,
    val materialId: String,
    val pointsPrice: Int,
    val source: Int,
    val sourceDescription: String,
    val state: Int,
    val userId: String,
)
