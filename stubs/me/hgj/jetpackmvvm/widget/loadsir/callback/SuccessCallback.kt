// Stands in for LoadSir's content state (me.hgj.jetpackmvvm.widget.loadsir.callback.SuccessCallback): the page's own view, so no layout.
package me.hgj.jetpackmvvm.widget.loadsir.callback

class SuccessCallback : Callback() {
    override fun onCreateView() = 0
}
