/*
 * Immutable record pairing a member's profile fields with a target's id and type.
 */
package com.beldanex.beldanex.data.model.entity

data class LikeRecord(
    val avatar: String,
    val createTime: String,
    val gender: Int,
    val id: String,
    val memberId: String,
    val nickname: String,
    val targetId: String,
    val targetType: Int
)
