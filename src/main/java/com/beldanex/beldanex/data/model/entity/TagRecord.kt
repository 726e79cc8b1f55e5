/*
 * Immutable tag entry holding tag name, target id, creation time and profile fields.
 */
package com.beldanex.beldanex.data.model.entity

data class TagRecord(
    val avatar: String,
    val createTime: String,
    val gender: Int,
    val id: String,
    val nickname: String,
    val tagName: String,
    val targetId: String
)
