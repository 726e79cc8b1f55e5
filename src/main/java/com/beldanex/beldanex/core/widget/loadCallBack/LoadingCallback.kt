package com.beldanex.beldanex.core.widget.loadCallBack

import android.content.Context
import android.view.View
import com.beldanex.beldanex.R
import me.hgj.jetpackmvvm.widget.loadsir.callback.Callback

/**
 * The loading state of a page (layout_loading); a click on it does not reload.
 */
class LoadingCallback : Callback() {

    override fun onCreateView() = R.layout.layout_loading

    override fun onReloadEvent(context: Context?, view: View?) = true
}
