/*
 * Mirrors TagRedisSaveVo field for field as a distinct type, so instances never compare equal
 * across the two.
 */
package com.beldanex.beldanex.data.model.entity

data class TagRedisSaveVoX(
    val backgroundColor: String,
    val count: Int,
    val icon: String,
    val id: String,
    val tagId: String,
    val tagName: String
)
