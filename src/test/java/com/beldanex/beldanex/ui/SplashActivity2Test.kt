package com.beldanex.beldanex.ui

import android.view.View
import com.beldanex.beldanex.BackendTest.Companion.tap
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J3: the alternate splash asks for consent too, and opens sign-in only once the launcher splash has run. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivity2Test {

    @Test
    fun opensSignInOnlyAfterTheFirstRun() {
        val first = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).tap()
        assertTrue(CacheConfig.isAgree)
        assertNull(shadowOf(first).nextStartedActivity)
        assertFalse(first.isFinishing)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val again = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
