// Stand-in for MPAndroidChart's ValueFormatter and DefaultValueFormatter (com.github.mikephil.charting.formatter): label text of a value.
package com.github.mikephil.charting.formatter

import java.util.Locale

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

/** Shows the value rounded to [digits] decimals. */
class DefaultValueFormatter(private val digits: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.${digits}f", value)
}
