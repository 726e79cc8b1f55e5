// Stand-in for MPAndroidChart's chart parts (com.github.mikephil.charting.components): description, legend and axes.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
}

/** Description and legend are not drawn by this chart; only their switch is kept. */
class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    internal var gridLines = true
    internal var axisLine = true
    internal var gridDash: FloatArray? = null

    /** Labels of the axis values; null gives plain numbers. */
    var valueFormatter: ValueFormatter? = null

    /** The lowest value shown; unset, the lowest data value. */
    var axisMinimum: Float? = null

    fun setDrawGridLines(enabled: Boolean) {
        gridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        axisLine = enabled
    }

    /** This chart has no limit lines, so this changes nothing. */
    fun setDrawLimitLinesBehindData(enabled: Boolean) {}

    /** Dashed grid lines, lengths in dp. */
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = floatArrayOf(lineLength, spaceLength, phase)
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
