/*
 * Holds one questionnaire question with its option list; only isSelected is mutable, starting at
 * -1.
 */
package com.beldanex.beldanex.data.model.entity

data class QuestionnaireQuestionVo(
    val dimensionId: String,
    val id: String,
    val isAssociated: Boolean,
    val questionLibraryOptionVos: List<QuestionLibraryOptionVo>,
    val questionStem: String,
    val questionType: Int,
    var isSelected:Int = -1

)
