/*
 * Extends LinearSnapHelper to report the adapter position of the snapped child each time the
 * attached RecyclerView comes to rest. Attaching registers a scroll listener for this. On
 * SCROLL_STATE_IDLE the listener asks findSnapView for the current snap child and hands its
 * adapter position to onSnapFinished. Nothing is reported when there is no snap child or its
 * position is NO_POSITION.
 */
package com.beldanex.beldanex.utils.view.tags

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

// 支持回调的SnapHelper
class SnapHelperWithCallback(
    private val onSnapFinished: (Int) -> Unit, // 吸附完成回调（当前吸附项的位置）
) : LinearSnapHelper() {
    private var mRecyclerView: RecyclerView? = null


    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The superclass sets up the snapping itself. With a null recyclerView no listener is
        // added.
        super.attachToRecyclerView(recyclerView)
        mRecyclerView = recyclerView

        // 监听滚动状态
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动停止（SCROLL_STATE_IDLE），触发吸附完成回调
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView gives null when the layout manager has no child to snap to, and
                    // then nothing is reported.
                    val snapView = findSnapView(recyclerView.layoutManager)
                    snapView?.let {
                        val snapPosition = recyclerView.getChildAdapterPosition(it)
                        // 回调当前吸附项的位置
                        if (snapPosition != RecyclerView.NO_POSITION) {
                            onSnapFinished(snapPosition)
                        }
                    }
                }
            }
        })
    }

}
