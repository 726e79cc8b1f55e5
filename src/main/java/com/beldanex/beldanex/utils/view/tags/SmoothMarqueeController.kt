/*
 * Drives continuous auto-scrolling of a RecyclerView with a runnable on the main looper. The
 * runnable scrolls by scrollStep pixels and reposts itself every scrollInterval milliseconds.
 * Construction installs the two-row layout manager, the decoration and the touch handling, but it
 * does not start scrolling; that takes startMarquee. Touching the list pauses the loop and lifting
 * the finger restarts it. destroyMarquee drops every pending post, and without it the runnable
 * keeps rescheduling itself.
 */
package com.beldanex.beldanex.utils.view.tags

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// 标签自动滚动的控制入口
class SmoothMarqueeController(
    private val recyclerView: RecyclerView,
    private val scrollStep: Int = 5,
    private val scrollInterval: Long = 50L,
    private val isHorizontal: Boolean = true // true 横向滚动，false 纵向滚动
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * This replaces the layout manager and adds the decoration once, so a second controller on the
     * same RecyclerView keeps the spacing of the first.
     */
    init {
        initRecyclerViewConfig()
        setTouchListener()
    }

    private fun initRecyclerViewConfig() {
        // 使用自定义的两行交错偏移布局管理器
        recyclerView.layoutManager =
            TwoRowOffsetGridLayoutManager(recyclerView.context, 50)
        // 关闭原生回弹
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // 关闭嵌套滚动
        recyclerView.isNestedScrollingEnabled = false
        // 给RecyclerView设置ItemDecoration
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(SmoothMarqueeItemDecoration())
        recyclerView.itemAnimator = null
    }

    // 核心：自动平滑滚动（无限循环）,动画自动滚动
    private val scrollRunnable = object : Runnable {
        override fun run() {
            // The loop reposts even with no adapter or an empty list, so scrolling begins by
            // itself once data arrives. Only pause or destroy stops it.
            if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount != 0) {
                if (isHorizontal) {
                    // With the defaults, 5 px every 50 ms is about 100 px per second.
                    recyclerView.smoothScrollBy(scrollStep, 0) // 横向
                } else {
                    recyclerView.smoothScrollBy(0, scrollStep) // 纵向
                }
                mainHandler.postDelayed(this, scrollInterval)
            } else {
                // 没有数据时不滚动，继续等待下一次检查
                mainHandler.postDelayed(this, scrollInterval)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> pauseMarquee()
                // Each release restarts the loop, and startMarquee first removes any pending run
                // so only one loop is active.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startMarquee()
            }
            // Returning false lets the RecyclerView still handle the touch itself.
            false
        }
    }
    fun startMarquee() {
        mainHandler.removeCallbacks(scrollRunnable)
        mainHandler.postDelayed(scrollRunnable, scrollInterval)
    }
    fun pauseMarquee() {
        mainHandler.removeCallbacks(scrollRunnable)
    }
    fun destroyMarquee() {
        // Passing null removes every callback and message on this handler, not only
        // scrollRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
