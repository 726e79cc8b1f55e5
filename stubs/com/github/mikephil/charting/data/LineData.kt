// Stand-in for MPAndroidChart's Entry, LineDataSet and LineData (com.github.mikephil.charting.data): the points and look of a line.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class Entry(val x: Float, val y: Float)

/** One line; sizes are in dp, text sizes in sp. The label names it in the legend, which this chart does not show. */
class LineDataSet(val values: List<Entry>, label: String) : ILineDataSet {

    enum class Mode { LINEAR, CUBIC_BEZIER }

    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var color = Color.rgb(140, 234, 255)
    var circleColor = Color.rgb(140, 234, 255)
    var lineWidth = 1f
    var circleRadius = 4f
    var valueTextSize = 9f
    var valueFormatter: ValueFormatter = DefaultValueFormatter(1)

    /** Settings of the legend entry, which this chart does not show. */
    var formLineWidth = 1f
    var formLineDashEffect: DashPathEffect? = null
    var formSize = 8f

    internal var drawsFilled = false
    internal var drawsValues = true
    internal var drawsCircleHole = true

    /** Icons and the touch highlight are not drawn, so this and enableDashedHighlightLine change nothing. */
    fun setDrawIcons(enabled: Boolean) {}

    fun setDrawFilled(enabled: Boolean) {
        drawsFilled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        drawsValues = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        drawsCircleHole = enabled
    }

    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {}
}

class LineData(val dataSets: List<ILineDataSet>)
