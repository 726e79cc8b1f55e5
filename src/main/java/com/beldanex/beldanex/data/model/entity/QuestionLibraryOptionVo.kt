/*
 * One scored, sortable option tied to a question library entry through questionLibraryId.
 */
package com.beldanex.beldanex.data.model.entity

data class QuestionLibraryOptionVo(
    val id: String,
    val optionContent: String,
    val optionLabel: String,
    val questionLibraryId: String,
    val score: Int,
    val sortOrder: Int
)
