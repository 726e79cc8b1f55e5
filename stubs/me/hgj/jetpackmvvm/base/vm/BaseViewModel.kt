// Stands in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm.base.vm).
package me.hgj.jetpackmvvm.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /** The loading dialog's message while a request with loadingType 1 runs, null once it ends. */
    val loadingChange = MutableLiveData<String?>()
}
