// Stands in for JetpackMvvm's request/observe helpers (me.hgj.jetpackmvvm.core.data): request, onRequest, ApiResult, obs.
package me.hgj.jetpackmvvm.core.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toast
import kotlin.coroutines.cancellation.CancellationException

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()
    class Error(val status: LoadStatusEntity) : ApiResult<Nothing>()
}

/** What a failed request hands to onError: the exception's message, and the request's loadingType. */
data class LoadStatusEntity(val msg: String, val loadingType: Int)

class RequestParameterDsl<T> {
    internal var block: suspend CoroutineScope.() -> T? = { null }

    /** 0: no loading UI; 1: a loading dialog with loadingMessage, and a toast of an error onError doesn't take. */
    var loadingType = 0
    var loadingMessage = "请求网络中..."

    fun onRequest(block: suspend CoroutineScope.() -> T?) {
        this.block = block
    }
}

/** Runs onRequest off the main thread in viewModelScope; the LiveData gets its result or its error. */
fun <T> BaseViewModel.request(dsl: RequestParameterDsl<T>.() -> Unit): MutableLiveData<ApiResult<T>> {
    val param = RequestParameterDsl<T>().apply(dsl)
    val result = MutableLiveData<ApiResult<T>>()
    viewModelScope.launch {
        if (param.loadingType != 0) loadingChange.value = param.loadingMessage
        val value = try {
            @Suppress("UNCHECKED_CAST")
            ApiResult.Success(withContext(Dispatchers.IO) { param.block(this) } as T)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.Error(LoadStatusEntity(e.message ?: e.toString(), param.loadingType))
        }
        if (param.loadingType != 0) loadingChange.value = null
        result.value = value
    }
    return result
}

class ApiResultObserver<T> {
    internal var success: ((T) -> Unit)? = null
    internal var error: ((LoadStatusEntity) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onError(block: (LoadStatusEntity) -> Unit) {
        error = block
    }
}

/** The block names the callbacks, as `onSuccess {}` or `it.onSuccess {}`; they run on each result. */
fun <T> LiveData<ApiResult<T>>.obs(owner: LifecycleOwner, block: ApiResultObserver<T>.(ApiResultObserver<T>) -> Unit) {
    val observer = ApiResultObserver<T>()
    observer.block(observer)
    observe(owner) { result ->
        when (result) {
            is ApiResult.Success -> observer.success?.invoke(result.data)
            is ApiResult.Error -> observer.error?.invoke(result.status)
                ?: if (result.status.loadingType != 0) result.status.msg.toast() else Unit
        }
    }
}

@JvmName("obsOf")
fun <T> obs(liveData: LiveData<ApiResult<T>>, owner: LifecycleOwner, block: ApiResultObserver<T>.(ApiResultObserver<T>) -> Unit) =
    liveData.obs(owner, block)
