// Stands in for RxHttp's CallFactory (rxhttp.wrapper): whatever can make the OkHttp call of a request.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
