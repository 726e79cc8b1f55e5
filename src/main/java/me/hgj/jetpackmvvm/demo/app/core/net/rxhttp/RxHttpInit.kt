package me.hgj.jetpackmvvm.demo.app.core.net.rxhttp

import com.beldanex.beldanex.core.net.NetUrl
import com.beldanex.beldanex.data.model.CacheConfig
import rxhttp.RxHttpPlugins

object RxHttpInit {

    /**
     * The server address, in the form of NetUrl.BASE_URL (ending in "/"). The system property
     * beldanex.baseUrl points it at another machine; the WebSocket address is built on it too.
     */
    val baseUrl: String
        get() = System.getProperty("beldanex.baseUrl") ?: NetUrl.BASE_URL

    fun init() {
        RxHttpPlugins.setDefaultDomain(baseUrl)
            .setOnParamAssembly {
                // The login calls switch assembly off, so they go without the token.
                if (CacheConfig.token.isNotEmpty()) it.setHeader("Authorization", "Bearer ${CacheConfig.token}")
            }
    }
}
