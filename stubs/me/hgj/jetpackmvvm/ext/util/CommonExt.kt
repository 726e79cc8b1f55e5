// Stands in for JetpackMvvm's common helpers (me.hgj.jetpackmvvm.ext.util): clicks, resources, JSON, toasts, logs, activities.
package me.hgj.jetpackmvvm.ext.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import me.hgj.jetpackmvvm.JetpackMvvm
import java.util.WeakHashMap

private val lastClicks = WeakHashMap<View, Long>()

/** Runs action on a click unless this view ran it less than half a second before. */
fun View.clickNoRepeat(action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[it]
        if (last == null || now - last >= 500) {
            lastClicks[it] = now
            action(it)
        }
    }
}

fun getColorExt(id: Int): Int = ContextCompat.getColor(JetpackMvvm.app, id)

fun getDrawableExt(id: Int): Drawable? = ContextCompat.getDrawable(JetpackMvvm.app, id)

fun dp2px(dpValue: Float): Int = (dpValue * JetpackMvvm.app.resources.displayMetrics.density + 0.5f).toInt()

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

val gson = Gson()

fun Any?.toJsonStr(): String = gson.toJson(this)

fun Any?.toast() = toast(toString())

fun toast(msg: String) = Toast.makeText(JetpackMvvm.app, msg, Toast.LENGTH_SHORT).show()

fun Any?.logE(tag: String) = logE(this, tag)

/** The same log with the message as an argument; its own JVM name, as its signature is the receiver form's. */
@JvmName("logMessage")
fun logE(msg: Any?, tag: String) {
    Log.e(tag, msg.toString())
}

val currentActivity: Activity?
    get() = JetpackMvvm.activities.lastOrNull()

fun finishAllActivity() {
    JetpackMvvm.activities.toList().forEach { it.finish() }
}
