// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a still chart that draws its data's lines with axes.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/** Draws the left axis and the x axis; the right axis, description and legend are not drawn. */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    private var drawGridBackground = false

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = sp(10f)
    }

    /** The chart does not scroll or zoom, so these change nothing. */
    fun setTouchEnabled(enabled: Boolean) {}

    fun setDragEnabled(enabled: Boolean) {}

    fun setPinchZoom(enabled: Boolean) {}

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty().filterIsInstance<LineDataSet>().filter { it.values.isNotEmpty() }
        // With no data, or only empty line sets, nothing is drawn. MPAndroidChart's LineChart
        // draws its no-data text when it has no data.
        if (sets.isEmpty()) return
        val entries = sets.flatMap { it.values }
        val minX = entries.minOf { it.x }
        val maxX = max(entries.maxOf { it.x }, minX + 1)
        val lowest = axisLeft.axisMinimum ?: entries.minOf { it.y }
        val highest = entries.maxOf { it.y }
        // The y range is widened only to whole multiples of a 1, 2 or 5 step, aiming at about four
        // intervals (data 3 to 47 gives step 20 and axis 0 to 60). MPAndroidChart instead adds 10%
        // space above and below the data and aims for six labels.
        val step = niceStep((max(highest, lowest + 1) - lowest) / 4)
        val minY = if (axisLeft.axisMinimum != null) lowest else floor(lowest / step) * step
        val maxY = max(ceil(highest / step) * step, minY + step)

        val textHeight = textPaint.fontMetrics.let { it.descent - it.ascent }
        val labelWidth = if (axisLeft.isEnabled) textPaint.measureText(format(axisLeft, maxY, step)) + 6 * density else 0f
        val xLabels = if (xAxis.isEnabled) textHeight + 6 * density else 0f
        val top = paddingTop + density * 8 + if (xAxis.position == XAxis.XAxisPosition.TOP) xLabels else 0f
        val bottom = height - paddingBottom - density * 8 - if (xAxis.position == XAxis.XAxisPosition.BOTTOM) xLabels else 0f
        val content = RectF(paddingLeft + density * 8 + labelWidth, top, width - paddingRight - density * 8, bottom)
        if (content.width() <= 0 || content.height() <= 0) return
        val px = { x: Float -> content.left + (x - minX) / (maxX - minX) * content.width() }
        val py = { y: Float -> content.bottom - (y - minY) / (maxY - minY) * content.height() }

        if (drawGridBackground) {
            paint.reset()
            paint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(content, paint)
        }
        if (axisLeft.isEnabled) {
            textPaint.textAlign = Paint.Align.RIGHT
            var value = minY
            while (value <= maxY + step / 2) {
                val y = py(value)
                if (axisLeft.gridLines) gridLine(canvas, axisLeft, content.left, y, content.right, y)
                canvas.drawText(format(axisLeft, value, step), content.left - 4 * density, y + textHeight / 3, textPaint)
                value += step
            }
            if (axisLeft.axisLine) axisLine(canvas, content.left, content.top, content.left, content.bottom)
        }
        if (xAxis.isEnabled) {
            textPaint.textAlign = Paint.Align.CENTER
            val first = ceil(minX).toInt()
            val last = floor(maxX).toInt()
            val every = max(1, ceil((last - first + 1) / 6f).toInt())
            val labelY = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom + 4 * density + textHeight * 0.8f
            else content.top - 4 * density - textHeight * 0.2f
            for (x in first..last step every) {
                val xPos = px(x.toFloat())
                if (xAxis.gridLines) gridLine(canvas, xAxis, xPos, content.top, xPos, content.bottom)
                canvas.drawText(format(xAxis, x.toFloat(), 1f), xPos, labelY, textPaint)
            }
            val axisY = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom else content.top
            if (xAxis.axisLine) axisLine(canvas, content.left, axisY, content.right, axisY)
        }
        sets.forEach { drawSet(canvas, it, content, px, py) }
    }

    private fun drawSet(canvas: Canvas, set: LineDataSet, content: RectF, px: (Float) -> Float, py: (Float) -> Float) {
        // Points are sorted by x here, so unsorted entries still draw left to right.
        // MPAndroidChart draws them in list order and expects them already sorted by x.
        val points = set.values.sortedBy { it.x }.map { px(it.x) to py(it.y) }
        val path = Path().apply { moveTo(points[0].first, points[0].second) }
        for (i in 1 until points.size) {
            val (x, y) = points[i]
            if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                val before = points[max(i - 2, 0)]
                val (prevX, prevY) = points[i - 1]
                val next = points[min(i + 1, points.size - 1)]
                path.cubicTo(
                    prevX + (x - before.first) * set.cubicIntensity, prevY + (y - before.second) * set.cubicIntensity,
                    x - (next.first - prevX) * set.cubicIntensity, y - (next.second - prevY) * set.cubicIntensity,
                    x, y
                )
            } else {
                path.lineTo(x, y)
            }
        }
        paint.reset()
        paint.isAntiAlias = true
        if (set.drawsFilled) {
            val fill = Path(path).apply {
                lineTo(points.last().first, content.bottom)
                lineTo(points[0].first, content.bottom)
                close()
            }
            paint.style = Paint.Style.FILL
            // The fill takes the line colour. MPAndroidChart's LineDataSet keeps a separate fill
            // colour, which stays at its default when only the line colour is set.
            paint.color = set.color
            paint.alpha = 85
            canvas.drawPath(fill, paint)
        }
        paint.style = Paint.Style.STROKE
        paint.color = set.color
        paint.strokeWidth = set.lineWidth * density
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        points.forEach { (x, y) ->
            paint.color = set.circleColor
            canvas.drawCircle(x, y, set.circleRadius * density, paint)
            if (set.drawsCircleHole) {
                paint.color = Color.WHITE
                canvas.drawCircle(x, y, set.circleRadius * density / 2, paint)
            }
        }
        if (set.drawsValues) {
            textPaint.textAlign = Paint.Align.CENTER
            val size = textPaint.textSize
            textPaint.textSize = sp(set.valueTextSize)
            // Value labels take the line colour. MPAndroidChart's data sets have their own value
            // text colour, black by default.
            textPaint.color = set.color
            set.values.forEach {
                canvas.drawText(set.valueFormatter.getFormattedValue(it.y), px(it.x), py(it.y) - set.circleRadius * density - 2 * density, textPaint)
            }
            textPaint.textSize = size
            textPaint.color = Color.DKGRAY
        }
    }

    private fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)

    private fun gridLine(canvas: Canvas, axis: AxisBase, x1: Float, y1: Float, x2: Float, y2: Float) {
        paint.reset()
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        paint.strokeWidth = density
        axis.gridDash?.let { paint.pathEffect = DashPathEffect(floatArrayOf(it[0] * density, it[1] * density), it[2] * density) }
        canvas.drawPath(Path().apply { moveTo(x1, y1); lineTo(x2, y2) }, paint)
    }

    private fun axisLine(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float) {
        paint.reset()
        paint.color = Color.GRAY
        paint.strokeWidth = density
        canvas.drawLine(x1, y1, x2, y2, paint)
    }

    private fun format(axis: AxisBase, value: Float, step: Float): String =
        axis.valueFormatter?.getFormattedValue(value)
            ?: String.format(java.util.Locale.US, "%.${max(0, -floor(log10(step)).toInt())}f", value)

    /** 1, 2 or 5 times a power of ten, at least [rough]. */
    private fun niceStep(rough: Float): Float {
        val magnitude = 10f.pow(floor(log10(rough)))
        return (listOf(1f, 2f, 5f).firstOrNull { it * magnitude >= rough } ?: 10f) * magnitude
    }
}
