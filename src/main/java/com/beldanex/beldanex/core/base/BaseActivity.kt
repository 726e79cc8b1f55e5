/*
 * Gives activities a ViewModel and ViewBinding built from their type parameters and, through
 * getTitleBarView, an optional toolbar that shows title.
 */
package com.beldanex.beldanex.core.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.beldanex.beldanex.core.ext.initClose
import com.beldanex.beldanex.databinding.IncludeToolbarBinding
import me.hgj.jetpackmvvm.base.ui.BaseVbActivity
import me.hgj.jetpackmvvm.base.vm.BaseViewModel

/**
 * 描述　: 项目中的Activity基类，页面的ViewModel和ViewBinding由泛型创建
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVbActivity<VM, VB>() {

    /**
     * True shows a toolbar with title above the page; its back button finishes the activity.
     */
    open val showTitle: Boolean = false

    open val title: String = ""

    open val title_2: String = ""

    /**
     * Resolves to the runtime subclass's simple name, not to BaseActivity.
     */
    val TAG: String
        get() = javaClass.simpleName

    override fun getTitleBarView(): View? {
        if (!showTitle) return null
        // A new toolbar view is inflated, with no parent, on every call.
        val bar = IncludeToolbarBinding.inflate(layoutInflater)
        bar.toolbar.initClose(title) { finish() }
        return bar.root
    }
}
