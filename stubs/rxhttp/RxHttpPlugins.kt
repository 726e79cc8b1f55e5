// Stands in for RxHttp's global settings (rxhttp.RxHttpPlugins): the OkHttp client, the default domain and the param-assembly hook.
package rxhttp

import com.google.gson.Gson
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {
    internal val okClient = OkHttpClient()
    internal val gson = Gson()
    internal var defaultDomain = ""
    internal var onParamAssembly: ((RxHttp) -> Unit)? = null

    /** Joined in front of every request path that is not a full address. */
    fun setDefaultDomain(url: String) = apply { defaultDomain = url }

    /** Runs on every request whose assembly is enabled, just before it is sent. */
    fun setOnParamAssembly(callback: (RxHttp) -> Unit) = apply { onParamAssembly = callback }
}
