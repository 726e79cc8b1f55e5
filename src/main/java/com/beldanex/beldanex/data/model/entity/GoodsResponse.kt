/*
 * Generic page wrapper: an item list plus total, size, current and pages counters.
 */
package com.beldanex.beldanex.data.model.entity

import java.util.ArrayList

data class GoodsResponse<T>(
    var list: ArrayList<T> = ArrayList(),
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
)
