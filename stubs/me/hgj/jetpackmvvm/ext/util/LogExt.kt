// Stands in for JetpackMvvm's two-argument logE (me.hgj.jetpackmvvm.ext.util); apart from the receiver form, whose JVM signature is the same.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

fun logE(msg: Any?, tag: String) {
    Log.e(tag, msg.toString())
}
