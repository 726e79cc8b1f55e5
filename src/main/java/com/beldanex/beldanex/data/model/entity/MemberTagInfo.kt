/*
 * Immutable record of one member tag: its two ids, name, icon, background colour and count, all
 * non-null.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberTagInfo(
    val backgroundColor: String,
    val count: Int,
    val icon: String,
    val id: String,
    val tagId: String,
    val tagName: String
)
