/*
 * Runs SplashActivity under Robolectric with no backend. The consent dialog's text holds two
 * clickable links. Confirming stores CacheConfig.isAgree and starts LoginActivity, while
 * cancelling finishes the splash and starts nothing. Outcomes are read from the shadow activity's
 * next started intent and from ShadowDialog's latest dialog.
 */
package com.beldanex.beldanex.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.beldanex.beldanex.BackendTest.Companion.tap
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J2: the splash asks for consent to the policies once, then goes on to sign-in; refusing quits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {

    @Test
    fun consentLeadsToSignInAndIsAskedOnlyOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val tips = dialog.findViewById<TextView>(R.id.agreeText).text as Spanned
        // Exactly two ClickableSpan objects across the whole dialog text.
        assertEquals(2, tips.getSpans(0, tips.length, ClickableSpan::class.java).size)
        // Nothing starts while the dialog is waiting for an answer.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.findViewById<TextView>(R.id.dialog_confirm).tap()
        assertTrue(CacheConfig.isAgree)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // agreed before: no dialog, straight on
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The latest dialog is still the first one, which shows that the second launch opened
        // none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingQuits() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_cancel).tap()
        // isAgree stays false after a refusal, so a later launch would ask again.
        assertFalse(CacheConfig.isAgree)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
