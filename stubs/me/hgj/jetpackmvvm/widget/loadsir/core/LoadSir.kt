// Stands in for LoadSir's configuration (me.hgj.jetpackmvvm.widget.loadsir.core.LoadSir): the app-wide page-state views and default state.
package me.hgj.jetpackmvvm.widget.loadsir.core

import me.hgj.jetpackmvvm.widget.loadsir.callback.Callback

class LoadSir private constructor(builder: Builder) {

    val loadingCallback = builder.loading
    val emptyCallback = builder.empty
    val errorCallback = builder.error
    val defaultCallback = builder.default

    class Builder {
        internal var loading: Callback? = null
        internal var empty: Callback? = null
        internal var error: Callback? = null
        internal var default: Class<out Callback>? = null

        fun setLoadingCallBack(callback: Callback) = apply { loading = callback }
        fun setEmptyCallBack(callback: Callback) = apply { empty = callback }
        fun setErrorCallBack(callback: Callback) = apply { error = callback }
        fun setDefaultCallback(callback: Class<out Callback>) = apply { default = callback }

        /** Makes this the app-wide configuration. */
        fun commit() {
            instance = LoadSir(this)
        }
    }

    companion object {
        @Volatile
        private var instance: LoadSir? = null

        fun beginBuilder() = Builder()

        fun getDefault(): LoadSir? = instance
    }
}
