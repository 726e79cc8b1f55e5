/*
 * Collects questionnaire answers in mutable fields, and only startTime has no default, so callers
 * must always supply it.
 */
package com.beldanex.beldanex.data.model.entity

import java.util.ArrayList

data class QuestionnaireAnswer(
    var questionnaireId: String="1",
    var startTime:String,
    var isSubmitted:String="0",
    var questionnaireResultsOptionVos: ArrayList<QuestionnaireResultsOptionVos> = ArrayList()
)
