/*
 * Turns a downward drag, made while the content sits at scroll position zero, into a damped
 * translation of the whole view, and fires a callback once that translation reaches a dp
 * threshold. Upward drags, and drags once the content has scrolled, go to normal NestedScrollView
 * scrolling. onTouchEvent runs a per-gesture state machine: DOWN resets the state, MOVE translates
 * and reports progress from 0 to 1, and UP/CANCEL springs back. resetTranslation either zeroes
 * translationY at once or animates it back while still reporting progress. Fling is a no-op, and
 * release() drops the listeners and any running rebound.
 */
package com.beldanex.beldanex.utils.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView

/**
 * 仅支持「突破顶部向下下拉」触发跳转，其他方向滑动精准区分
 * 无横向滑动
 */
class DownDragOnlyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // 核心配置（dp单位，替代px）
    var dragThresholdDp = 200       // 跳转阈值（dp，屏幕独立像素）
    /**
     * Computed on first access, so a later change to dragThresholdDp has no effect; e.g. 200 dp at
     * density 3 gives 600 px.
     */
    private val thresholdPx by lazy { dragThresholdDp * dp2px }  // dp转px（懒加载）
    private val touchSlop: Int      // 系统触摸滑动阈值（取消误判）
    private val dp2px: Float        // dp转px单位

    // 状态变量
    private var initialY = 0f       // 触摸Y轴初始坐标
    private var isDragging = false  // 是否处于有效下拉状态
    /**
     * Stays true until the next ACTION_DOWN, so the threshold callback fires at most once per
     * gesture.
     */
    private var isJumpTriggered = false // 跳转是否已触发（防重复）
    private var isAtTop = false     // 滚动到顶部（仅顶部下拉触发跳转）
    /**
     * True only between ACTION_DOWN and ACTION_UP/CANCEL; MOVE events without a DOWN seen by this
     * view go straight to super.
     */
    private var isTouchInited = false // 触摸事件是否初始化（防首次拉起误触）
    private var translationAnimator: ValueAnimator? = null // 回弹+进度联动动画

    // 供 Activity/Fragment 监听的回调
    var onDragToThreshold: (() -> Unit)? = null          // 下拉至阈值（触发跳转）
    var onDragProgressChanged: ((progress: Float) -> Unit)? = null // 下拉进度回调（0→1）
    var onReboundFinished: (() -> Unit)? = null          // 回弹结束（清理残留）

    /**
     * touchSlop and dp2px must be assigned here, before the lazy thresholdPx is first read.
     */
    init {
        // 初始化系统配置
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        dp2px = context.resources.displayMetrics.density

        // 禁用所有非预期滚动
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
    }

    // 核心：只处理顶部向下下拉，其他方向放行原生滚动
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 1. 更新顶部状态（核心判断：仅顶部ScrollY=0时才处理）
        isAtTop = scrollY == 0

        // isAtTop is recomputed on every event, so once the content scrolls away from zero, later
        // MOVEs fall through to native scrolling.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 初始化触摸状态（重置所有标记）
                initialY = ev.y
                isDragging = false
                isJumpTriggered = false
                isTouchInited = true
                // Cancelling a running rebound runs its cancel and end listeners, so
                // onReboundFinished and a 0 progress can be reported just as the new gesture
                // starts.
                translationAnimator?.cancel()
                translationY = 0f  // 强制重置位移，避免残留
                // 回调初始化进度（0=无下拉）
                onDragProgressChanged?.invoke(0f)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isTouchInited || !isAtTop || isJumpTriggered) {
                    return super.onTouchEvent(ev)
                }

                // 计算Y轴滑动偏移（dy>0=下拉，dy<0=上滑，dy=0=静止）
                val dy = ev.y - initialY

                // 上滑：完全放行原生滚动（精准区分方向）
                if (dy < 0) {
                    // dy is measured from the DOWN point, not the previous MOVE, so any position
                    // above the start clears the translation at once and reports
                    // onReboundFinished.
                    resetTranslation()
                    // 上滑时进度强制归0
                    onDragProgressChanged?.invoke(0f)
                    return super.onTouchEvent(ev)
                }

                // 下拉方向：判断是否超过系统触摸阈值（取消误判）
                if (dy > touchSlop * 2) { // 2倍阈值更灵敏，可根据需求调整
                    isDragging = true
                    // 实时更新位移（阻尼系数0.6，更顺滑）
                    val translation = (dy * 0.6f).coerceAtMost(thresholdPx)
                    translationY = translation
                    // 实时计算下拉进度（0→1：0=无下拉，1=刚好到阈值）
                    val progress = (translation / thresholdPx).coerceIn(0f, 1f)
                    onDragProgressChanged?.invoke(progress)

                    // 到达跳转阈值且未触发：执行跳转（防重复）
                    if (translation >= thresholdPx && dy >= touchSlop * 2 && !isJumpTriggered) {
                        isJumpTriggered = true
                        onDragToThreshold?.invoke()
                        // isDragging stays true here, but at UP isJumpTriggered routes to the
                        // immediate reset branch; returning true consumes this MOVE.
                        resetTranslation(animation = true)
                        return true
                    }
                } else {
                    // 静止/微小动作：进度归0
                    onDragProgressChanged?.invoke(0f)
                }
            }

            // isAtTop here reflects scrollY at release, so a spring-back animates only if the
            // content is still at the top.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouchInited = false
                // 有效下拉未跳转：平滑回弹
                if (isDragging && isAtTop && !isJumpTriggered) {
                    resetTranslation(animation = true)
                } else {
                    resetTranslation()
                }
                isDragging = false
                // 触摸结束进度归0
                onDragProgressChanged?.invoke(0f)
            }
        }

        // While a valid top drag is active, events are consumed instead of passed to
        // NestedScrollView, so the content does not scroll under the translation.
        return if (isDragging && isAtTop) true else super.onTouchEvent(ev)
    }

    /**
     * 重置/回弹位移：带进度回调，动画更丝滑
     * @param animation 是否带动画（默认false=立即重置）
     */
    private fun resetTranslation(animation: Boolean = false) {
        // Animates only when the view is actually displaced; otherwise the else branch sets
        // translationY to 0 and reports both callbacks synchronously.
        if (animation && translationY > 0) {
            // 回弹动画：从当前位移→0，联动进度回调
            translationAnimator = ValueAnimator.ofFloat(translationY, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator(1.5f) // 减速插值，更自然
                addUpdateListener {
                    val currentTrans = it.animatedValue as Float
                    translationY = currentTrans
                    // 动画中实时更新进度
                    val progress = (currentTrans / thresholdPx).coerceIn(0f, 1f)
                    onDragProgressChanged?.invoke(progress)
                }
                // 动画监听
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        onReboundFinished?.invoke()
                        onDragProgressChanged?.invoke(0f) // 回弹完成进度归0
                        translationAnimator = null
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    // Reached when a new ACTION_DOWN or release() cancels the rebound; it clears
                    // the field just as a normal end does.
                    override fun onAnimationCancel(animation: Animator) {
                        onReboundFinished?.invoke()
                        onDragProgressChanged?.invoke(0f)
                        translationAnimator = null
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        } else {
            // 立即重置
            translationY = 0f
            onReboundFinished?.invoke()
            onDragProgressChanged?.invoke(0f)
        }
    }

    /**
     * 主动释放资源（Activity/Fragment销毁时调用，防内存泄漏）
     */
    fun release() {
        // Cancelling before nulling lets the rebound's listeners still reach the callbacks once,
        // then none are held.
        translationAnimator?.cancel()
        translationAnimator = null
        onDragToThreshold = null
        onDragProgressChanged = null
        onReboundFinished = null
    }

    // 禁用惯性滚动（无多余惯性）
    override fun fling(velocityY: Int) {
        // 空实现，禁止惯性
    }

    // 重写嵌套滚动预处理：顶部下拉中消耗 dy<0 的滚动，其他交给父类处理
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only a negative dy reported by a nested child during an active top drag is fully
        // consumed; everything else is left to NestedScrollView.
        if (isAtTop && isDragging && dy < 0) {
            consumed[1] = dy // 全部消耗该 dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

}
