// Stands in for JetpackMvvm's Intent helper (me.hgj.jetpackmvvm.ext.util.intent).
package me.hgj.jetpackmvvm.ext.util.intent

import android.content.Intent

/** Puts each pair as a String extra: the app passes only strings. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) putExtra(key, value as String?)
    return this
}
