// Stand-in for Spannable's replaceSpan (com.drake.spannable): puts a span on every occurrence of a text.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Finds each occurrence of [oldValue] from [startIndex] on and sets the span that [replacement] returns
 * over it (none when it returns null). Spans already on this text stay.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    startIndex: Int = 0,
    replacement: (MatchResult) -> Any?
): CharSequence {
    if (oldValue.isEmpty()) return this
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    val builder = SpannableStringBuilder(this)
    Regex(Regex.escape(oldValue), options).findAll(this, startIndex).forEach { match ->
        replacement(match)?.let {
            builder.setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
