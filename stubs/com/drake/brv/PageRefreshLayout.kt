// Stand-in for BRV's PageRefreshLayout (com.drake.brv): SmartRefreshLayout with block listeners.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnRefreshListener { block() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    /** Ends the running refresh or load-more at once, as a success with more data to follow. */
    fun finish() {
        if (isLoading) finishLoadMore(0, true, false) else finishRefresh(0, true, false)
    }
}
