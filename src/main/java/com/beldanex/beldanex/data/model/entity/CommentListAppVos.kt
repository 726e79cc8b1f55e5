/*
 * Holds one page of CommentRecord items with paging counters: current, pages, size and total.
 */
package com.beldanex.beldanex.data.model.entity

data class CommentListAppVos(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<CommentRecord>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
