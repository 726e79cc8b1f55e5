// Stands in for JetpackMvvm's activity base (me.hgj.jetpackmvvm.base.ui): builds the ViewModel and the view binding named by the subclass's type arguments.
package me.hgj.jetpackmvvm.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.databinding.ActivityBaseBinding
import me.hgj.jetpackmvvm.ext.view.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.view.showLoadingExt
import java.lang.reflect.ParameterizedType

abstract class BaseVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBindViewClick() {}

    /** A bar shown above the page, or null for none. */
    open fun getTitleBarView(): View? = null

    /** Shows the page in activity_base, then runs initView and onBindViewClick. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel(javaClass, this)
        val base = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(base.root)
        getTitleBarView()?.let { base.baseRootView.addView(it, 0) }
        mBind = inflateBinding(javaClass, layoutInflater, base.baseContentView)
        mViewModel.loadingChange.observe(this) { if (it != null) showLoadingExt(it) else dismissLoadingExt() }
        initView(savedInstanceState)
        onBindViewClick()
    }
}

/** The first type argument up the superclass chain that is a subclass of type. */
@Suppress("UNCHECKED_CAST")
private fun <T> typeArgument(start: Class<*>, type: Class<T>): Class<T> {
    var cls: Class<*>? = start
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && type.isAssignableFrom(it) }
            ?.let { return it as Class<T> }
        cls = cls.superclass
    }
    throw IllegalStateException("${start.name} names no ${type.simpleName} type argument")
}

internal fun <VM : BaseViewModel> createViewModel(start: Class<*>, owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner)[typeArgument(start, BaseViewModel::class.java)] as VM

/** Inflates the ViewBinding type argument into parent. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(start: Class<*>, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean = true): VB =
    typeArgument(start, ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attach) as VB
