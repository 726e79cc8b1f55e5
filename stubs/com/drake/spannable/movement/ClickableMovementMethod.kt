// Stand-in for Spannable's ClickableMovementMethod (com.drake.spannable.movement): lets a TextView's ClickableSpans take taps.
package com.drake.spannable.movement

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        private val instance by lazy { ClickableMovementMethod() }

        /** Not @JvmStatic: LinkMovementMethod already has a static getInstance(). */
        fun getInstance(): MovementMethod = instance
    }
}
