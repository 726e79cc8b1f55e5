package com.beldanex.beldanex.data.model.entity

/**
 * @param
 *      questionnaireId 问卷ID
 */
data class QuestionnaireResults(
    var questionnaireId: String,
    var memberCampResults: MemberCampResults?,
)
