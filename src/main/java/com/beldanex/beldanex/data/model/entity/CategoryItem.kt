/*
 * Describes one category; only isSelected is mutable, it defaults to false, and it takes part in
 * equality.
 */
package com.beldanex.beldanex.data.model.entity

data class CategoryItem(
    val id: String,
    val categoryName: String,
    val description: String,
    val icon: String?,
    val sortOrder: Int,
    val status: Int,
    var isSelected: Boolean = false // 选中状态
)
