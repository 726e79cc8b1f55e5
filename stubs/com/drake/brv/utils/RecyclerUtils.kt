// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils): layout managers, spacing, adapter and models.
package com.drake.brv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    addItemDecoration(SpaceDecoration(space, orientation))
    return this
}

/** Sets a new BindingAdapter, filled by block, on this list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter, call setup first")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

@JvmName("replaceModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

/** Empty space between items; along the list only between rows, across it shared out among the spans. */
private class SpaceDecoration(private val space: Int, private val orientation: DividerOrientation) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only LinearLayoutManager and GridLayoutManager get spacing here, so a
        // StaggeredGridLayoutManager list gets none. BRV's own DefaultDecoration spaces staggered
        // grids as well.
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        if (position == RecyclerView.NO_POSITION) return
        val spans = (manager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = manager.orientation == RecyclerView.VERTICAL
        if ((orientation == DividerOrientation.VERTICAL) == vertical) {
            if (position >= spans) {
                if (vertical) outRect.top = space else outRect.left = space
            }
        } else {
            val column = position % spans
            val start = column * space / spans
            val end = space - (column + 1) * space / spans
            if (vertical) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
        }
    }
}
