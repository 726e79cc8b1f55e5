// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.mcxtzhang.swipemenulib): a row that slides left to show its menu buttons.
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/** The first child is the row's content, at full width; the other children are the menu, laid out to its right. */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        getChildAt(0)?.let {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
            width = it.measuredWidth
            height = it.measuredHeight
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
        val menuHeight = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.measure(getChildMeasureSpec(unspecified, 0, child.layoutParams.width), menuHeight)
            menuWidth += child.measuredWidth
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left = if (i == 0) width else left + child.measuredWidth
        }
    }

    /** A sideways drag is taken from the children; a touch on the content of an open row closes it. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
                if (scrollX > 0 && ev.x < width - scrollX) {
                    // Taken as a drag, so the rest of this touch moves the row and clicks nothing.
                    scrollTo(0, 0)
                    dragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> startDrag(ev)
        }
        return dragging
    }

    /** The down was seen by onInterceptTouchEvent, which every down passes. */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                startDrag(ev)
                if (dragging) scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                } else if (ev.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
                dragging = false
            }
        }
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        if (!dragging && abs(ev.x - downX) > touchSlop) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    /** A recycled row comes back closed. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollTo(0, 0)
    }
}
