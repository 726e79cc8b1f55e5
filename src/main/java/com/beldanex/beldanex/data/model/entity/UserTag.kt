/*
 * Immutable record of a tag's display fields and count, compared by value.
 */
package com.beldanex.beldanex.data.model.entity

data class UserTag(
    val id: String,
    val tagId: String,
    val tagName: String,
    val backgroundColor: String,
    val icon: String,
    val count: Int,
)
