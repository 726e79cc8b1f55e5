/*
 * Records one chosen option for a question, with answer time kept as text.
 */
package com.beldanex.beldanex.data.model.entity

data class QuestionnaireResultsOptionVos(
    var dimensionId: String,
    var questionLibraryId: String,
    var optionId: String,
    var answerTime: String,
)
