/*
 * Sets up the RxHttp client and Bugly crash reporting at app start, as a blocking task run on the
 * main thread.
 */
package com.beldanex.beldanex.init

import android.app.Application

import com.tencent.bugly.crashreport.CrashReport

import me.hgj.jetpackmvvm.core.init.BaseInitTask
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit

//初始化Net相关
class NetTask : BaseInitTask() {

    override val isBlocking: Boolean
        get() = true

    override val name: String
        get() = "NetTask"

    override val runOnMainThread: Boolean
        get() = true

    override suspend fun init(app: Application) {
        // The network client is configured before crash reporting is started with the app context.
        RxHttpInit.init()
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false)
    }

}
