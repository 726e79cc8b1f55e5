// Stands in for LoadSir's configuration (me.hgj.jetpackmvvm.widget.loadsir.core.LoadSir): no page of the app registers with LoadSir, so the app-wide page-state views it is given are not kept.
package me.hgj.jetpackmvvm.widget.loadsir.core

import me.hgj.jetpackmvvm.widget.loadsir.callback.Callback

object LoadSir {

    class Builder {
        fun setLoadingCallBack(callback: Callback) = this
        fun setEmptyCallBack(callback: Callback) = this
        fun setErrorCallBack(callback: Callback) = this
        fun setDefaultCallback(callback: Class<out Callback>) = this

        fun commit() {}
    }

    fun beginBuilder() = Builder()
}
