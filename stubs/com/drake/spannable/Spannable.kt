// Stand-in for Spannable's replaceSpan (com.drake.spannable): puts a span on every occurrence of a text.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Finds each occurrence of [oldValue] and sets the span that [replacement] returns over it. Spans already on this text stay. */
fun CharSequence.replaceSpan(oldValue: String, replacement: (MatchResult) -> Any): CharSequence {
    val builder = SpannableStringBuilder(this)
    Regex(Regex.escape(oldValue)).findAll(this).forEach { match ->
        builder.setSpan(replacement(match), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
