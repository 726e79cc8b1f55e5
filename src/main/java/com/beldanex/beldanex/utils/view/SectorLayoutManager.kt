/*
 * Lays out up to five cards around a centre adapter position, each shifted horizontally by
 * overlapOffset per step and rotated 15 degrees per step about its own centre. Before each
 * relayout the centre is taken from the attached child whose horizontal midpoint is closest to the
 * RecyclerView's middle, so cards slid by scrollHorizontallyBy are re-centred on whichever card
 * ended up there. That centre is stored in centerPosition, which getClickPosition uses to report a
 * tapped card as an offset from it.
 */
package com.beldanex.beldanex.utils.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义扇形布局管理器
 * 核心能力：卡片重叠+角度旋转+点击偏移计算+边界适配
 */
class SectorLayoutManager(context: Context) : RecyclerView.LayoutManager() {
    // 配置项
    val cardWidth = dp2px(context, 80f)   // 卡片统一宽度
    private val cardHeight = dp2px(context, 120f) // 卡片统一高度
    private val rotateAngle = 15f        // 相邻卡片旋转角度
    private val overlapOffset = dp2px(context, 20f) // 相邻卡片的横向偏移量

    // 记录点击卡片相对中心卡片的偏移量
    private var clickOffset = -3 // -3:未点击 | -2/-1/0/1/2:当前中心卡片偏移量

    // 基准坐标（卡片居中时的左上角）
    private var centerX = 0f
    private var centerY = 0f

    // 最近一次布局的中心卡片位置
    private var centerPosition = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // 卡片大小完全由自身尺寸决定，不压缩
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 边界校验（数据为空则清空视图）
        if (itemCount == 0 || width == 0 || height == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        // 1. 计算基准坐标
        centerX = width / 2f - cardWidth / 2f  // 横向居中：减去卡片自身一半
        centerY = height / 2f - cardHeight / 2f // 纵向居中

        // 2. 确定中心卡片位置（回收前取最靠近水平中心的卡片）
        val centerAdapterPos = if (childCount > 0) {
            // Clamped because the data may have shrunk: a child at position 9 with only five items
            // now centres on 4.
            getPosition(findCenterChild()).coerceAtMost(itemCount - 1)
        } else {
            // With nothing attached yet, layout starts at position 0 and shows only positions 0 to
            // 2.
            0
        }
        centerPosition = centerAdapterPos

        // 3. 回收所有子View，重新布局
        detachAndScrapAttachedViews(recycler)
        val startIndex = Math.max(0, centerAdapterPos - 2)
        val endIndex = Math.min(itemCount - 1, centerAdapterPos + 2)

        // 4. 遍历中心卡片两侧各两张卡片
        for (i in startIndex..endIndex) {
            // 从回收栈取View
            val cardView = recycler.getViewForPosition(i)
            addView(cardView)
            measureChildWithMargins(cardView, 0, 0)

            // 4.1 计算当前卡片的位置
            val itemOffset = i - centerAdapterPos // 相对于中心卡片的偏移量
            // At density 2, overlapOffset is 40px, so offset -2 sits 80px left of the centred slot
            // and is rotated -30 degrees.
            val left = centerX + overlapOffset * itemOffset
            val top = centerY
            val angle = itemOffset * rotateAngle

            // 4.2 布局卡片（绘制边界完全由宽高决定）
            layoutDecorated(
                cardView,
                left.toInt(),
                top.toInt(),
                (left + cardWidth).toInt(),
                (top + cardHeight).toInt()
            )

            // 4.3 围绕卡片中心旋转
            cardView.pivotX = cardWidth / 2f
            cardView.pivotY = cardHeight / 2f
            cardView.rotation = angle

            // 4.4 控制重叠顺序（中心卡片最上层）
            cardView.elevation = Math.abs(itemOffset).toFloat() * -1

            // 4.5 透明度：中间卡片1.0，其余0.8
            cardView.alpha = if (itemOffset == 0) 1.0f else 0.8f
        }
    }

    /**
     * 点击事件解析：找出点中的卡片，计算其相对中心卡片的偏移量
     * @param clickX 点击的X轴坐标
     * @param clickY 点击的Y轴坐标
     * @return 点中卡片相对中心卡片的偏移量，未点中返回-3
     */
    fun getClickPosition(clickX: Float, clickY: Float): Int {

        clickOffset = -3 // 初始化：未点中

        // 按子View顺序遍历，匹配点中的卡片
        val itemCount = childCount
        // First match in child order wins; children are added in ascending adapter position.
        for (i in 0 until itemCount) {
            val childView = getChildAt(i) ?: continue
            val adapterPos = getPosition(childView)

            // The reference is the centre card of the last layout pass. For example, three
            // children at positions 0, 1 and 2 laid out around position 0 give a reference of 0.
            val itemOffset = adapterPos - centerPosition

            // 把点击坐标反向变换到卡片未旋转时的坐标系
            val inverseMatrix = Matrix()
            // If the matrix is not invertible, inverseMatrix stays identity and the untransformed
            // local point is tested.
            childView.matrix.invert(inverseMatrix)
            // Subtracting left and top puts the point in the child's own frame, which is why the
            // test rectangle below starts at 0,0.
            val correctPoint = floatArrayOf(clickX - childView.left, clickY - childView.top)
            inverseMatrix.mapPoints(correctPoint)

            val cardRect = RectF(
                0f,
                0f,
                childView.width.toFloat(),
                childView.height.toFloat()
            )

            if (cardRect.contains(correctPoint[0], correctPoint[1])) {
                clickOffset = itemOffset // 记录偏移量
                break
            }
        }

        return clickOffset
    }

    /**
     * Children only slide; nothing is recycled or added until the next layout pass picks a new
     * centre with findCenterChild.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // 横向滑动时，让所有卡片整体平移
        offsetChildrenHorizontal(-dx)
        return dx
    }

    override fun canScrollHorizontally(): Boolean = true
    override fun supportsPredictiveItemAnimations(): Boolean = false

    // ---------------------- 工具方法 ----------------------
    /** 取中心点最靠近水平中心的子View */
    private fun findCenterChild(): View {
        // Midpoints are integers: with width 640 the middle is 320, and children centred at 280
        // and 330 pick the second; on a tie the first child wins. Only called when childCount is
        // above zero, so the list is non-empty.
        val middle = width / 2
        return (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { Math.abs((it.left + it.right) / 2 - middle) }!!
    }

    /** dp转px */
    private fun dp2px(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }
}
