/*
 * Enters a new number on LoginPhoneActivity, confirms the agreement, and opens LoginCodeActivity
 * from the intent that screen started. It checks the masked number and the resend countdown, then
 * requests a new code. A wrong code shows the server's error message, and the code the server sent
 * leads to LoginSetPasswordActivity with the number passed along and cached.
 */
package com.beldanex.beldanex.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** J8 and J9: a new number, then the code the server sent to it, with the 60 s countdown; a wrong code shows the server's answer; the new member goes on to set a password. */
class LoginPhoneActivityTest : BackendTest() {

    @Test
    fun numberAndSmsCodeSignIn() {
        val phone = "13912345678"
        val entry = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        entry.findViewById<EditText>(R.id.userName).setText(phone)
        entry.findViewById<View>(R.id.btnPhone).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSure).tap()

        // The code screen is built from the intent LoginPhoneActivity started, so the number
        // arrives as that screen sent it.
        val code = Robolectric.buildActivity(LoginCodeActivity::class.java, entry.nextStarted()).setup().get()
        assertEquals("139****5678", code.findViewById<TextView>(R.id.tvPhone).text.toString())
        val resend = code.findViewById<TextView>(R.id.tvCode)
        // 60 or 59 is accepted, since a second may already have passed when the text is read.
        waitFor("the code sent") { Regex("重新获取\\((60|59)秒\\)").matches(resend.text) }
        assertFalse(resend.isEnabled)
        // After 60_000 ms the countdown is over and resend is on again.
        letTimePass(60_000)
        assertEquals("重新获取验证码", resend.text.toString())
        assertTrue(resend.isEnabled)
        // The stored code is removed, so a code present afterwards must come from the resend.
        synchronized(server.state) { server.state.codes.remove(phone) }
        resend.tap()
        waitFor("the code sent again") { server.smsCode(phone) != null && !resend.isEnabled }

        val input = code.findViewById<EditText>(R.id.etCode)
        val login = code.findViewById<View>(R.id.btnPhone)
        input.setText("wrong")
        login.tap()
        // The dialog shows the server's error text as it stands.
        waitFor("the error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "验证码错误或已过期" }
        letTimePass()
        // The real code is read back from the server, not typed from a fixed value.
        input.setText(server.smsCode(phone))
        login.tap()
        val next = code.nextStarted()
        assertEquals(LoginSetPasswordActivity::class.java.name, next.component!!.className)
        // The next screen gets the number as the "telephone" extra.
        assertEquals(phone, next.getStringExtra("telephone"))
        assertEquals(phone, CacheConfig.memberInfo!!.phone)
    }
}
