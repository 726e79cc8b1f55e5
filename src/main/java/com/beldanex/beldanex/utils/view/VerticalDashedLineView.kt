/*
 * Draws one dashed line across the view: horizontal through the vertical midpoint when the
 * orientation is 0, otherwise vertical through the horizontal midpoint. Values start from dp
 * defaults, are overridden by the DashedLineView styled attributes, and are copied into the paint
 * by updatePaint; onSizeChanged builds the path and onDraw strokes it. setDashedParams repeats
 * both steps at the current size and redraws.
 */
package com.beldanex.beldanex.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.beldanex.beldanex.R

/**
 * 自定义虚线View：支持横向/纵向虚线，属性可通过XML或代码配置
 */
class VerticalDashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 默认属性值（最终兜底配置）
    // 默认方向（0=横向，1=纵向）
    private var DEFAULT_ORIENTATION = 0
    private val DEFAULT_COLOR = 0xFFF7F9FB.toInt()
    private val DEFAULT_STROKE_WIDTH = 1.dp2px()
    private val DEFAULT_DASH_WIDTH = 4.dp2px()
    /**
     * At density 3 the defaults are a 3px stroke with 12px dashes and 12px gaps.
     */
    private val DEFAULT_DASH_GAP = 4.dp2px()

    // 虚线属性
    private var dashedColor: Int = DEFAULT_COLOR
    private var dashedStrokeWidth: Float = DEFAULT_STROKE_WIDTH
    private var dashedWidth: Float = DEFAULT_DASH_WIDTH
    private var dashedGap: Float = DEFAULT_DASH_GAP
    /**
     * Any value other than 0 draws a vertical line.
     */
    private var dashedOrientation: Int = DEFAULT_ORIENTATION // 方向属性

    // 虚线画笔
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        // Round caps add half the stroke width to each end of every dash, so with a 3px stroke,
        // 12px dashes and 12px gaps the visible dashes are about 15px and the gaps about 9px.
        strokeCap = Paint.Cap.ROUND
    }

    // 虚线路径
    private val path = Path()

    // 初始化：解析XML属性
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DashedLineView)
            dashedColor = typedArray.getColor(R.styleable.DashedLineView_dashedColor, DEFAULT_COLOR)
            dashedStrokeWidth = typedArray.getDimension(R.styleable.DashedLineView_dashedStrokeWidth, DEFAULT_STROKE_WIDTH)
            dashedWidth = typedArray.getDimension(R.styleable.DashedLineView_dashedWidth, DEFAULT_DASH_WIDTH)
            dashedGap = typedArray.getDimension(R.styleable.DashedLineView_dashedGap, DEFAULT_DASH_GAP)
            // 解析方向属性（0=横向，1=纵向）
            dashedOrientation = typedArray.getInt(R.styleable.DashedLineView_dashedOrientation, DEFAULT_ORIENTATION)
            typedArray.recycle()
        }
        // Runs with or without XML attributes, so the defaults reach the paint too.
        updatePaint()
    }

    // dp转px
    private fun Int.dp2px(): Float {
        return this * context.resources.displayMetrics.density
    }

    // 更新画笔
    private fun updatePaint() {
        paint.color = dashedColor
        paint.strokeWidth = dashedStrokeWidth
        // Intervals alternate on and off from the path's first point, since the phase is 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashedWidth, dashedGap), 0f)
    }

    // View尺寸变化：根据方向绘制横向/纵向路径
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is rebuilt here, so it always spans the current full width or height.
        path.reset()

        if (dashedOrientation == 0) { // 横向：Y轴居中，X轴贯穿宽度
            val centerY = h / 2f
            path.moveTo(0f, centerY) // 起点：最左侧（X=0，Y=高度一半）
            path.lineTo(w.toFloat(), centerY) // 终点：最右侧（X=宽度，Y=高度一半）
        } else { // 纵向：X轴居中，Y轴贯穿高度
          val centerX = w / 2f
            path.moveTo(centerX,0f)
            path.lineTo(centerX,h.toFloat())
        }
    }

    // 绘制虚线
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    /**
     * 动态设置虚线属性（未传入的参数沿用当前值）
     */
    fun setDashedParams(
        color: Int = dashedColor,
        strokeWidth: Float = dashedStrokeWidth,
        dashWidth: Float = dashedWidth,
        dashGap: Float = dashedGap,
        orientation: Int = dashedOrientation
    ) {
        this.dashedColor = color
        this.dashedStrokeWidth = strokeWidth
        this.dashedWidth = dashWidth
        this.dashedGap = dashGap
        this.dashedOrientation=orientation
        updatePaint()
        // Rebuilds the path for the new orientation at the current size; before the first layout
        // width and height are 0, and the real onSizeChanged later builds it again.
        onSizeChanged(width, height, width, height)
        invalidate()
    }
}
