/*
 * Shows a horizontal fan of overlapping, rotated cards: it inflates a layout holding a
 * RecyclerView, attaches the inner adapter and fan layout manager, and handles every touch itself.
 * currentCenterPos is the shared state: the view changes it on swipes, taps and the scroll
 * methods, and the inner layout manager reads it on every relayout after the first. Each change is
 * followed by a scroll request and requestLayoutIfLaidOut, so onLayoutChildren rebuilds up to five
 * cards around the new centre. Taps are resolved by mapping the touch point back through each
 * card's rotation before a bounds test.
 */
package com.beldanex.beldanex.utils.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldanex.beldanex.R

class SectorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 核心常量
    private val cardWidth = dp2px(80f)
    private val cardHeight = dp2px(120f)
    private val rotateAngleStep = 45f
    private val overlapPercent = 0.10f
    /**
     * Overlap is a tenth of the card width in pixels; at density 2 the card is 160px wide and
     * overlapLength is 16px.
     */
    private val overlapLength = cardWidth * overlapPercent

    // 触摸相关
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isSliding = false

    // 组件
    private val recyclerView: RecyclerView
    private val sectorLayoutManager: SectorOverlapLayoutManager
    private val cardAdapter = SectorOverlapAdapter()
    /**
     * Adapter index of the centre card, starting at 2 so that a first pass over five items shows
     * positions 0 to 4; the inner layout manager reads this field directly.
     */
    private var currentCenterPos = 2

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_sector_card, this, true)

        recyclerView = findViewById(R.id.rv_sector_card)
        sectorLayoutManager = SectorOverlapLayoutManager(
            context = context,
            cardW = cardWidth,
            cardH = cardHeight,
            rotateStep = rotateAngleStep,
            overlapLen = overlapLength
        )

        recyclerView.layoutManager = sectorLayoutManager
        recyclerView.adapter = cardAdapter
        recyclerView.itemAnimator = null

        // 触摸事件
        recyclerView.setOnTouchListener { _, event -> handleTouchEvent(event) }
    }

    // 数据赋值
    fun setCardData(dataList: List<String>) {
        // Lists over 15 items are rejected before the adapter changes; an empty list is accepted
        // and makes the next layout pass remove every card.
        if (dataList.size > 15) throw IllegalArgumentException("最多支持15条数据")
        cardAdapter.setData(dataList)

        // Posted so it runs after the current layout pass. requestLayoutIfLaidOut does nothing until
        // children are attached.
        recyclerView.post {
            // currentCenterPos is not reset here, so new data is centred on the index that was
            // centred before.
            recyclerView.scrollToPosition(currentCenterPos)
            sectorLayoutManager.requestLayoutIfLaidOut()
        }
    }

    // 左右滑动
    fun scrollToLeft() {
        if (currentCenterPos > 0) {
            currentCenterPos--
            recyclerView.smoothScrollToPosition(currentCenterPos)
            sectorLayoutManager.requestLayoutIfLaidOut()
        }
    }

    fun scrollToRight() {
        // Upper bound is the last adapter index; with no items the bound is -1, so nothing moves.
        if (currentCenterPos < cardAdapter.itemCount - 1) {
            currentCenterPos++
            recyclerView.smoothScrollToPosition(currentCenterPos)
            sectorLayoutManager.requestLayoutIfLaidOut()
        }
    }

    // 触摸事件
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        // Because the listener always returns true, the RecyclerView's own touch scrolling never
        // runs; every change of centre goes through the branches below.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isSliding = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // A move counts as a swipe only when it is mostly horizontal and beyond the slop:
                // with a 24px slop, deltaX 30 and deltaY 10 qualify, deltaX 30 and deltaY 40 do
                // not. Once set, the flag stays until release or the next down.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    isSliding = true
                    // Asks ancestors to stop intercepting, so a horizontal drag stays with this
                    // view inside a vertically scrolling parent.
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isSliding) {
                    val deltaX = event.x - downX
                    when {
                        // Dragging right selects the previous card: down at 100 and up at 160
                        // gives deltaX 60, beyond the slop, so scrollToLeft runs. A swipe that
                        // ends back within the slop does nothing.
                        deltaX > touchSlop -> scrollToLeft()
                        deltaX < -touchSlop -> scrollToRight()
                    }
                } else {
                    // Tap path: the coordinates are relative to the RecyclerView, the same frame
                    // as the children's left and top, and -1 means no card was hit.
                    val clickPos = sectorLayoutManager.getClickCardIndex(event.x, event.y)
                    if (clickPos != -1) {
                        currentCenterPos = clickPos
                        recyclerView.smoothScrollToPosition(currentCenterPos)
                        sectorLayoutManager.requestLayoutIfLaidOut()
                    }
                }
                isSliding = false
            }
        }
        return true
    }

    private fun dp2px(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }

    // 适配器
    inner class SectorOverlapAdapter : RecyclerView.Adapter<SectorOverlapAdapter.CardViewHolder>() {
        /**
         * Only the size of this list is used; bound text comes from the position, so the list sets
         * the item count.
         */
        private val cardData = mutableListOf<String>()
        private val cardColors = listOf(
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.white,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        fun setData(dataList: List<String>) {
            cardData.clear()
            cardData.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sector_card, parent, false)
            // Fixed pixel size matches the cardW and cardH the layout manager uses for placement
            // and pivots, overriding the item layout's own size.
            val params = RecyclerView.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
            view.layoutParams = params
            return CardViewHolder(view)
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.tvContent.text = "卡片${position + 1}"
            holder.itemView.setBackgroundResource(cardColors[position % cardColors.size])
        }

        override fun getItemCount(): Int = cardData.size

        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvContent: TextView = itemView.findViewById(R.id.tv_card_content)
        }
    }

    // 扇形布局管理器
    inner class SectorOverlapLayoutManager(
        private val context: Context,
        private val cardW: Float,
        private val cardH: Float,
        private val rotateStep: Float,
        private val overlapLen: Float
    ) : RecyclerView.LayoutManager() {

        private var centerX = 0f
        private var centerY = 0f
        private var clickCardIndex = -1

        override fun canScrollHorizontally(): Boolean = true

        /**
         * Returns the adapter position of the first attached child, in add order (ascending
         * position), whose rotated rectangle contains the point, or -1. The point is shifted into
         * the child's frame, mapped through the inverse rotation matrix, shifted back, then tested
         * against the unrotated layout bounds; an unrotated child gives an identity inverse and a
         * plain bounds check.
         */
        fun getClickCardIndex(clickX: Float, clickY: Float): Int {
            clickCardIndex = -1
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val adapterPos = getPosition(child)
                val inverseMatrix = Matrix()
                child.matrix.invert(inverseMatrix)
                val correctPoint = floatArrayOf(clickX - child.left, clickY - child.top)
                inverseMatrix.mapPoints(correctPoint)
                correctPoint[0] += child.left
                correctPoint[1] += child.top
                val cardRect = RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
                if (cardRect.contains(correctPoint[0], correctPoint[1])) {
                    clickCardIndex = adapterPos
                    break
                }
            }
            return clickCardIndex
        }

        /**
         * Slides every attached card by -dx and reports the whole distance as consumed; no views
         * are added or recycled, so the fan is only rebuilt on the next layout pass.
         */
        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            offsetChildrenHorizontal(-dx)
            return dx
        }

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // No data or no size yet: remove all cards and stop.
            if (itemCount == 0 || width == 0 || height == 0) {
                detachAndScrapAttachedViews(recycler)
                return
            }

            centerX = width / 2f
            centerY = height / 2f

            // The very first pass, with nothing attached, centres on 2: with three items that lays
            // out positions 0 to 2 at offsets -2, -1 and 0.
            val centerAdapterPos = if (childCount > 0) {
                currentCenterPos
            } else {
                2
            }

            detachAndScrapAttachedViews(recycler)

            // Window of at most five cards clamped to the data: centre 0 of ten items gives 0..2,
            // centre 9 gives 7..9.
            val startIndex = Math.max(0, centerAdapterPos - 2)
            val endIndex = Math.min(itemCount - 1, centerAdapterPos + 2)

            for (i in startIndex..endIndex) {
                val cardView = recycler.getViewForPosition(i)
                addView(cardView)
                measureChildWithMargins(cardView, 0, 0)

                val offset = i - centerAdapterPos
                val rotateAngle = offset * rotateStep
                val (left, top) = calculateCardPosition(offset, rotateAngle)
                layoutDecorated(cardView, left.toInt(), top.toInt(), (left + cardW).toInt(), (top + cardH).toInt())

                // Pivot at the bottom-centre, so each card rotates about the midpoint of its
                // bottom edge.
                cardView.pivotX = cardW / 2f
                cardView.pivotY = cardH
                cardView.rotation = rotateAngle
                // The centre card gets the highest Z and is drawn over its neighbours, which are
                // drawn over the outer pair.
                cardView.translationZ = when (offset) {
                    -2 -> 1f
                    -1 -> 2f
                    0 -> 3f
                    1 -> 2f
                    2 -> 1f
                    else -> 0f
                }
                cardView.alpha = when (offset) {
                    -2 -> 0.8f
                    -1 -> 0.9f
                    0 -> 1.0f
                    1 -> 0.9f
                    2 -> 0.8f
                    else -> 0.7f
                }
            }
        }

        /**
         * Returns the top-left corner for a card at the given offset, starting from the slot that
         * centres a card. At density 1, cardH 120 and overlapLen 8 give a radius of 104; offset 1
         * at 45 degrees lands about 73.5 right of and below the centre slot, offset -1 about 73.5
         * left and above, offset 2 at 90 degrees 8 right and 112 below.
         */
        private fun calculateCardPosition(offset: Int, rotateAngle: Float): Pair<Float, Float> {
            val rotateRadian = Math.toRadians(rotateAngle.toDouble()).toFloat()
            val rotateRadius = cardH - 2 * overlapLen
            val baseX = centerX - cardW / 2f
            val baseY = centerY - cardH / 2f

            return when (offset) {
                -2 -> {
                    val x = baseX - rotateRadius * Math.cos(rotateRadian.toDouble()).toFloat() - overlapLen
                    val y = baseY + rotateRadius * Math.sin(rotateRadian.toDouble()).toFloat() + overlapLen
                    Pair(x, y)
                }
                -1 -> {
                    val x = baseX - rotateRadius * Math.cos(rotateRadian.toDouble()).toFloat()
                    val y = baseY + rotateRadius * Math.sin(rotateRadian.toDouble()).toFloat()
                    Pair(x, y)
                }
                0 -> Pair(baseX, baseY)
                1 -> {
                    val x = baseX + rotateRadius * Math.cos(rotateRadian.toDouble()).toFloat()
                    val y = baseY + rotateRadius * Math.sin(rotateRadian.toDouble()).toFloat()
                    Pair(x, y)
                }
                2 -> {
                    val x = baseX + rotateRadius * Math.cos(rotateRadian.toDouble()).toFloat() + overlapLen
                    val y = baseY + rotateRadius * Math.sin(rotateRadian.toDouble()).toFloat() + overlapLen
                    Pair(x, y)
                }
                else -> Pair(baseX, baseY)
            }
        }

        fun requestLayoutIfLaidOut() {
            if (childCount > 0) {
                requestLayout()
            }
        }
    }
}
