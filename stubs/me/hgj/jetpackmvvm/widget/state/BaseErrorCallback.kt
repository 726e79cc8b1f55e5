// Stands in for JetpackMvvm's error page state (me.hgj.jetpackmvvm.widget.state.BaseErrorCallback).
package me.hgj.jetpackmvvm.widget.state

import me.hgj.jetpackmvvm.R
import me.hgj.jetpackmvvm.widget.loadsir.callback.Callback

class BaseErrorCallback : Callback() {
    override fun onCreateView() = R.layout.layout_base_error
}
