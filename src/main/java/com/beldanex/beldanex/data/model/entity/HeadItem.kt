/*
 * Holds one entry's optional text and image fields plus mutable ids and counts, all defaulted.
 */
package com.beldanex.beldanex.data.model.entity

data class HeadItem(
    val imageUrl: String? = null,
    val title: String? = null,
    val time: String? =null,
    var content: String? = null,
    var localResId: Int = 0,
    var unReadCount: Int = 0,
    var listId: Long = 0L,
    var userId: String= ""
)
