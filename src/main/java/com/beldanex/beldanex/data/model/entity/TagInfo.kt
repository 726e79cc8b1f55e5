/*
 * Carries one tag's display and score data; only isChecked is mutable and has a default, false.
 */
package com.beldanex.beldanex.data.model.entity

data class TagInfo(
    val backgroundColor: String,
    val description: String,
    val icon: String,
    val id: String,
    val isSelected: Boolean,
    val oppositeIds: String,
    val score: Int,
    val tagEnglishName: String,
    val tagName: String,
    var isChecked: Boolean = false // 是否被选中
)
