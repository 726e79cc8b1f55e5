/*
 * Fills in LoginPasswordActivity's number and password, checks that the button waits for a
 * six-character password and that the eye shows the password, then logs in. Confirming the
 * agreement dialog starts MainActivity, sets needToHome, caches the member's info and finishes the
 * login screen.
 */
package com.beldanex.beldanex.ui.login

import android.text.InputType
import android.view.View
import android.widget.EditText
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** J10: the password login turns on at six characters each, shows the password on the eye, and leads a complete member to the main screen. */
class LoginPasswordActivityTest : BackendTest() {

    @Test
    fun passwordLoginOpensMain() {
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java).setup().get()
        val button = screen.findViewById<View>(R.id.btnPhone)
        val password = screen.findViewById<EditText>(R.id.etPassword)
        assertFalse(button.isEnabled)
        screen.findViewById<EditText>(R.id.userName).setText("13800000001")
        password.setText("12345")
        // Five characters keep the button off; the sixth turns it on.
        assertFalse(button.isEnabled)
        password.setText("123456")
        assertTrue(button.isEnabled)
        // The password starts masked; the eye switches it to plain text with the visible-password
        // variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType and InputType.TYPE_MASK_VARIATION)
        screen.findViewById<View>(R.id.ivEye).tap()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)

        button.tap()
        // The login goes through the agreement dialog, confirmed here.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSure).tap()
        assertEquals(MainActivity::class.java.name, screen.nextStarted().component!!.className)
        assertTrue(CacheConfig.needToHome)
        // The nickname comes from the backend's member for this number.
        assertEquals("小北", CacheConfig.memberInfo!!.nickname)
        assertTrue(screen.isFinishing)
    }
}
