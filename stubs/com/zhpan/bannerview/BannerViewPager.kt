// Stand-in for BannerViewPager (com.zhpan.bannerview): a looping page banner on ViewPager2 with page clicks.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View?, position: Int)
    }

    private val viewPager = ViewPager2(context)
    private var onPageClickListener: OnPageClickListener? = null

    /** Turns to the next page, back to the first after the last, every [INTERVAL] ms while running. */
    private val loop = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: BaseBannerAdapter<T>? = null
        @JvmName("assignAdapter") set(value) {
            field = value
            value?.pageClickListener = { view, position -> onPageClickListener?.onPageClick(view, position) }
            viewPager.adapter = value
        }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        this.adapter = adapter
        return this
    }

    /** Pages turn while the owner is resumed and stop when it pauses or ends. */
    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager<T> {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    removeCallbacks(loop)
                    postDelayed(loop, INTERVAL)
                }
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> removeCallbacks(loop)
                else -> {}
            }
        })
        return this
    }

    /** Shows [data] from its first page. */
    fun create(data: List<T>?) {
        adapter?.let {
            it.data = data ?: emptyList()
            it.notifyDataSetChanged()
        }
        viewPager.setCurrentItem(0, false)
    }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T> {
        onPageClickListener = listener
        return this
    }

    private companion object {
        const val INTERVAL = 3000L
    }
}
