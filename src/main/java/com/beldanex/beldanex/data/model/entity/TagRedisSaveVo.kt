/*
 * Immutable tag summary with display colour, icon and an integer count.
 */
package com.beldanex.beldanex.data.model.entity

data class TagRedisSaveVo(
    val backgroundColor: String,
    val count: Int,
    val icon: String,
    val id: String,
    val tagId: String,
    val tagName: String
)
