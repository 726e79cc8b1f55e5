/*
 * Immutable holder of three non-null integer totals: likes, comments and tags.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberTagsCount(
    val likeCount: Int,

    val commentCount: Int,
    val tagCount: Int
)
