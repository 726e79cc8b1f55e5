/*
 * Lays out items in two horizontal rows and shifts every item in the second row left by
 * horizontalOffset pixels, which gives a staggered look.
 */
package com.beldanex.beldanex.utils.view.tags

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TwoRowOffsetGridLayoutManager(
    context: Context,
    private val horizontalOffset: Int = 50
) : GridLayoutManager(context, 2) {
    init {
        orientation = LinearLayoutManager.HORIZONTAL // 设置水平方向
    }
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val index = getPosition(child)
        if (index == RecyclerView.NO_POSITION) {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
            return
        }
        // With two spans and a horizontal orientation, the span is the row. For example, position
        // 5 gives row 1, so left 200 and right 300 become 150 and 250 with the default offset of
        // 50.
        val row = index % spanCount // 计算当前元素所在的行（跨度索引）

        // 对第二行的元素应用水平偏移量
        val offsetLeft = if (row == 1) left - horizontalOffset else left
        val offsetRight = if (row == 1) right - horizontalOffset else right

        super.layoutDecoratedWithMargins(child, offsetLeft, top, offsetRight, bottom)
    }
}
