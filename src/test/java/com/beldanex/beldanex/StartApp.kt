package com.beldanex.beldanex

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldanex.beldanex.BackendTest.Companion.tap
import com.beldanex.beldanex.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File

/**
 * The README's start command: runs the app as Android would, from the manifest's Application and
 * launcher activity, against the backend stand-in (started here unless -Dbeldanex.baseUrl names a
 * running one). Prints each screen's visible texts and saves it as a PNG under target/start/; unless
 * -Dstart.agree=false, it touches 同意 in the consent dialog and follows the app to its next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = if (System.getProperty("beldanex.baseUrl") == null) BackendServer() else null
        server?.let { System.setProperty("beldanex.baseUrl", it.start(Integer.getInteger("start.port", 0))) }
        println("backend: " + System.getProperty("beldanex.baseUrl"))
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            settle()
            show("splash", activity)
            if (System.getProperty("start.agree", "true").toBoolean()) {
                ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_confirm)?.tap()
                settle()
                val next = shadowOf(activity).nextStartedActivity ?: return
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                settle()
                show(activity.javaClass.simpleName, activity)
            }
        } finally {
            server?.shutdown()
        }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun show(name: String, activity: Activity) {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = (dialog?.window ?: activity.window).decorView
        println("== $name (${activity.javaClass.simpleName}${if (dialog != null) ", dialog" else ""})")
        texts(activity.window.decorView).plus(dialog?.let { texts(it.window!!.decorView) } ?: listOf()).forEach { println("  $it") }
        val png = File(System.getProperty("start.dir", "target/start"), "$name.png")
        png.parentFile.mkdirs()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (root !== screen) {
            // a dialog window is drawn over the screen, centred, at the size its window gave it
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
            root.draw(canvas)
        }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${png.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOf()
    }
}
