// Plain stand-in for Umeng's UMConfigure (com.umeng.commonsdk): the served class fails bytecode verification under Robolectric, and the analytics service is not rebuilt.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    /** Nothing is sent anywhere; the call is only logged. */
    @JvmStatic
    fun init(context: Context, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        Log.i("UMConfigure", "analytics stand-in, not started: appkey=$appkey channel=$channel deviceType=$deviceType")
    }
}
