/*
 * Lets a WebView page drive app navigation. The page calls handleClickRouterApp with a string, and
 * the call is moved to the main thread. There, "1" navigates up and any other non-empty value
 * opens the ware detail destination.
 */
package com.beldanex.beldanex.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.just.agentweb.AgentWeb
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.ui.WebActivity
import com.beldanex.beldanex.ui.WebActivityDirections

class AndroidInterface(private val agent: AgentWeb, private val context: WebActivity) {

    // 创建handler用于把JS传来的数据交给主线程处理
    private val deliver by lazy {
        Handler(Looper.getMainLooper())
    }

    @JavascriptInterface
    fun handleClickRouterApp(jsonStr: String?) {
        val value = jsonStr?.trim()
        // Null, blank and the literal text "null" (in any case) are dropped, so no navigation is
        // queued.
        if (value.isNullOrEmpty() || value.equals("null", ignoreCase = true)) return
        // 通过Handler发送到主线程执行
        deliver.post {
            if(value == "1"){
                context.nav().navigateUp()
            }else{
                context.nav().navigate(WebActivityDirections.toWareDetailFragment())
            }
        }
        // 打印下日志
        Log.e("JS-Android", "JS传参为====${value}")
        Log.i("Info","Thread:"+Thread.currentThread().name)
    }
}
