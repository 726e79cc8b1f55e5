// Stands in for JetpackMvvm's image loading (me.hgj.jetpackmvvm.ext.util): local images are decoded in place, http(s) URLs fetched with OkHttp.
package me.hgj.jetpackmvvm.ext.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.Executors

private val client by lazy { OkHttpClient() }
private val fetcher by lazy { Executors.newFixedThreadPool(3) }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
/** The model each view was last asked to show, so a late download doesn't replace a newer image. */
private val wanted = WeakHashMap<ImageView, Any?>()

fun ImageView.load(model: Any?) = loadRound(model, 0)

/**
 * Shows model (a drawable id, a Uri, a File, a path or an http(s) URL) with corners of radius dp;
 * 360 makes it round. defaultImg, or a grey fill, shows while a URL loads and when nothing can be.
 */
fun ImageView.loadRound(model: Any?, radius: Int = 0, defaultImg: Int? = null) {
    wanted[this] = model
    val url = (model as? String)?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
    if (url == null) {
        val bitmap = runCatching {
            when (model) {
                is Int -> BitmapFactory.decodeResource(resources, model)
                is Uri -> context.contentResolver.openInputStream(model)?.use { BitmapFactory.decodeStream(it) }
                is File -> BitmapFactory.decodeFile(model.path)
                is String -> if (model.isEmpty()) null else BitmapFactory.decodeFile(model)
                else -> null
            }
        }.getOrNull()
        when {
            bitmap != null -> show(bitmap, radius)
            model is Int -> setImageResource(model) // a drawable that is not a bitmap, shown unrounded
            else -> setImageDrawable(placeholder(defaultImg))
        }
        return
    }
    setImageDrawable(placeholder(defaultImg))
    fetcher.execute {
        val bitmap = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
            }
        } catch (e: Exception) {
            null
        }
        mainHandler.post {
            if (bitmap != null && wanted[this] == model) show(bitmap, radius)
        }
    }
}

private fun ImageView.placeholder(defaultImg: Int?): Drawable =
    defaultImg?.let { getDrawableExt(it) } ?: ColorDrawable(Color.LTGRAY)

private fun ImageView.show(bitmap: Bitmap, radius: Int) {
    if (radius <= 0) return setImageBitmap(bitmap)
    setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
        if (radius >= 360) isCircular = true else cornerRadius = radius * resources.displayMetrics.density
    })
}
