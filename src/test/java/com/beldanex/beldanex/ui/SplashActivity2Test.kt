/*
 * Runs SplashActivity2 under Robolectric with no backend. Confirming the consent dialog stores
 * CacheConfig.isAgree, starts LoginActivity and finishes the splash. A second launch in the same
 * test still sees isAgree set, so it goes straight on to sign-in.
 */
package com.beldanex.beldanex.ui

import android.view.View
import com.beldanex.beldanex.BackendTest.Companion.tap
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J3: the alternate splash asks for consent too, and opens sign-in once it is given, on the first run as on later ones. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivity2Test {

    @Test
    fun opensSignInOnceConsentIsGiven() {
        val first = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).tap()
        assertTrue(CacheConfig.isAgree)
        // The next started activity is read from the splash's shadow, where Robolectric records
        // started intents.
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        val again = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        // No dialog is tapped this time: the stored consent alone leads to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
