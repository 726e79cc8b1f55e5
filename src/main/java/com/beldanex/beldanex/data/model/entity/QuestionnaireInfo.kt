/*
 * Read-only questionnaire with its questions, reward type and title, where description may be of
 * any type.
 */
package com.beldanex.beldanex.data.model.entity

data class QuestionnaireInfo(
    val description: Any,
    val id: String,
    val questionnaireQuestionVos: List<QuestionnaireQuestionVo>,
    val rewardType: String,
    val title: String
)
