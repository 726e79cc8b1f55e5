/*
 * Adds a gap of 8 dp to the right of and below every marquee tag item.
 */
package com.beldanex.beldanex.utils.view.tags

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 跑马灯标签之间的间距
class SmoothMarqueeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Multiplying by density converts dp to pixels. At density 2.0 the gap is 16 px; at 1.5 it
        // is 12 px, and toInt drops any fraction.
        val space = (8 * view.resources.displayMetrics.density).toInt()
        outRect.set(0, 0, space, space)
    }
}
