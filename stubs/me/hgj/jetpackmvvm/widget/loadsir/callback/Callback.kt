// Stands in for LoadSir's page-state view (me.hgj.jetpackmvvm.widget.loadsir.callback.Callback), as JetpackMvvm bundles it.
package me.hgj.jetpackmvvm.widget.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {

    /** The layout of this state's view. */
    abstract fun onCreateView(): Int

    /** True when a click on this state's view is handled here rather than as a reload. */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
