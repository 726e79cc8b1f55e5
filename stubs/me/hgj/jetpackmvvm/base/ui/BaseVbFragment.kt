// Stands in for JetpackMvvm's fragment base (me.hgj.jetpackmvvm.base.ui): builds the ViewModel and the view binding named by the subclass's type arguments.
package me.hgj.jetpackmvvm.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.view.showLoadingExt

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBind: VB

    /** True until the first onResume after each new view. */
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBindViewClick() {}

    /** Runs once on the first onResume of each new view. */
    open fun lazyLoadData() {}

    open fun onLoadRetry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel(javaClass, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = inflateBinding(javaClass, inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel.loadingChange.observe(viewLifecycleOwner) { if (it != null) showLoadingExt(it) else dismissLoadingExt() }
        initView(savedInstanceState)
        onBindViewClick()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
