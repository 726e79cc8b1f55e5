/*
 * Opens LoginActivity with a phone number cached and needToHome set, checks the masked number and
 * the two agreement links, then shows that each way in depends on the agreement. Unticked, a gate
 * dialog comes first and accepting it starts the next screen; ticked, the next screen starts
 * without a new dialog. It ends with the session's token and member info reset and back closing
 * the screen.
 */
package com.beldanex.beldanex.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J6: the login hub shows the last number masked; each way in waits for the agreement or for 同意 in its dialog; back after a logout forgets the session. */
class LoginActivityTest : BackendTest() {

    @Test
    fun waysInWaitForTheAgreement() {
        signIn("demo")
        CacheConfig.phone = "13800000001"
        CacheConfig.needToHome = true // as a logout leaves it
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The number keeps its first three and last four digits: 13800000001 shows as 138****0001.
        assertEquals("138****0001", login.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        val tips = login.findViewById<TextView>(R.id.agreementTv).text as Spanned
        assertEquals(2, tips.getSpans(0, tips.length, ClickableSpan::class.java).size)

        login.findViewById<View>(R.id.btnPassword).tap()
        // No activity starts until the gate dialog is confirmed.
        assertNull(shadowOf(login).nextStartedActivity)
        val gate = ShadowDialog.getLatestDialog()
        gate.findViewById<View>(R.id.btnSure).tap()
        assertFalse(gate.isShowing)
        assertEquals(LoginPasswordActivity::class.java.name, login.nextStarted().component!!.className)
        // Accepting in the dialog does not tick the agreement box.
        assertFalse(login.findViewById<View>(R.id.agreement).isSelected)

        login.findViewById<View>(R.id.agreement).tap()
        login.findViewById<View>(R.id.btnRegister).tap()
        // The latest dialog is still the old gate, so none was shown for this tap.
        assertSame(gate, ShadowDialog.getLatestDialog())
        assertEquals(LoginPhoneActivity::class.java.name, login.nextStarted().component!!.className)

        letTimePass(1000)
        // By now the token is empty and the member info is null, before back is pressed.
        assertEquals("", CacheConfig.token)
        assertNull(CacheConfig.memberInfo)
        login.onBackPressedDispatcher.onBackPressed()
        assertTrue(login.isFinishing)
    }
}
