/*
 * Pairs one member id with a list of category id strings.
 */
package com.beldanex.beldanex.data.model.entity

data class CategoryData(
    val categoryIds: List<String>,
    val memberId: String
)
