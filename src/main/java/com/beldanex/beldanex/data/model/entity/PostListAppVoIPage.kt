package com.beldanex.beldanex.data.model.entity

/**
 * 话题下的帖子分页
 */
data class PostListAppVoIPage(
    val records: List<Record>,
    val total: Int
)
