/*
 * Pairs an optional image URL with an optional local resource id.
 */
package com.beldanex.beldanex.data.model.entity

data class MangHeItem(
    val imageUrl: String? = null,
    val localResId: Int? = null,
)
