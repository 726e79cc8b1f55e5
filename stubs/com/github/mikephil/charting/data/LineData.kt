// Stand-in for MPAndroidChart's Entry, LineDataSet and LineData (com.github.mikephil.charting.data): the points and look of a line.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float)

/** One line; sizes are in dp, text sizes in sp. */
class LineDataSet(val values: List<Entry>, val label: String) : ILineDataSet {

    enum class Mode { LINEAR, CUBIC_BEZIER }

    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var color = Color.rgb(140, 234, 255)
    var circleColor = Color.rgb(140, 234, 255)
    var lineWidth = 1f
    var circleRadius = 4f
    var valueTextSize = 9f
    var valueFormatter: ValueFormatter = DefaultValueFormatter(1)

    /** Settings of the legend entry and of the touch highlight, which this chart does not show. */
    var formLineWidth = 1f
    var formLineDashEffect: DashPathEffect? = null
    var formSize = 8f
    private var highlightDash: DashPathEffect? = null
    private var drawsIcons = true

    internal var drawsFilled = false
    internal var drawsValues = true
    internal var drawsCircleHole = true

    fun setDrawIcons(enabled: Boolean) {
        drawsIcons = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        drawsFilled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        drawsValues = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        drawsCircleHole = enabled
    }

    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {
        highlightDash = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}

class LineData(val dataSets: List<ILineDataSet>)
