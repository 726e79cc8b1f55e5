/*
 * Hides or shows the navigation bar through the window's insets controller, which is available
 * from Android 11; the object is marked as requiring that API level.
 */
package com.beldanex.beldanex.utils

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * 导航栏显示/隐藏（Android 11 及以上）
 */
@RequiresApi(Build.VERSION_CODES.R)
object NavigationBarUtils {

    fun hideNavigationBar(activity: Activity) {
        // If the window has no insets controller, the call does nothing.
        activity.window.insetsController?.apply {
            hide(WindowInsets.Type.navigationBars())
            // After hiding, a swipe from the screen edge brings the bars back only for a moment.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun showNavigationBar(activity: Activity) {
        activity.window.insetsController?.show(WindowInsets.Type.navigationBars())
    }
}
