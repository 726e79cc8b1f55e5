// Stands in for JetpackMvvm's lifecycle helper (me.hgj.jetpackmvvm.ext.lifecycle).
package me.hgj.jetpackmvvm.ext.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.view.showLoadingExt

/** A ViewModel of this fragment whose loading dialog the fragment shows, as for mViewModel. */
inline fun <reified VM : BaseViewModel> Fragment.getViewModel(): Lazy<VM> = lazy { withLoading(ViewModelProvider(this)[VM::class.java]) }

@PublishedApi
internal fun <VM : BaseViewModel> Fragment.withLoading(vm: VM): VM {
    vm.loadingChange.observe(this) { if (it != null) showLoadingExt(it) else dismissLoadingExt() }
    return vm
}
