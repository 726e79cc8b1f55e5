// Stands in for JetpackMvvm's empty page state (me.hgj.jetpackmvvm.widget.state.BaseEmptyCallback).
package me.hgj.jetpackmvvm.widget.state

import me.hgj.jetpackmvvm.R
import me.hgj.jetpackmvvm.widget.loadsir.callback.Callback

class BaseEmptyCallback : Callback() {
    override fun onCreateView() = R.layout.layout_base_empty
}
