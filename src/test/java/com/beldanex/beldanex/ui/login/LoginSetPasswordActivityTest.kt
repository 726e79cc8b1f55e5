/*
 * Checks the screen that sets a password after a first code login, driving it as a user would. The
 * test seeds a member on the fake server, signs in, then starts LoginSetPasswordActivity with the
 * phone number as the "telephone" extra. A local submit helper fills both fields, taps the button
 * and reads the latest toast. The test tries a short entry, a mismatch and a padded entry before a
 * good pair. It then checks the next activity and the password the server stored.
 */
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.init.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** J11: after a first code login the password is set once both entries are 6–20 characters and match; a member without age goes on to InitActivity. */
class LoginSetPasswordActivityTest : BackendTest() {

    @Test
    fun matchingPasswordIsSaved() {
        val phone = "13912345678"
        // Every read or write of server.state in these tests is done under its lock; the member
        // gets the phone as its first two arguments and null as its third.
        synchronized(server.state) { server.state.newMember(phone, phone, null) }
        val id = signIn(phone)
        val screen = Robolectric.buildActivity(LoginSetPasswordActivity::class.java,
            Intent(app, LoginSetPasswordActivity::class.java).putExtra("telephone", phone)).setup().get()
        // Shows the mask: "13912345678" keeps "139" and "5678" with four stars between them.
        assertEquals("139****5678", screen.findViewById<TextView>(R.id.tvPhone).text.toString())
        val button = screen.findViewById<View>(R.id.btnPhone)
        // Returns the newest toast from any source, so a submit that raises no toast would return
        // an earlier one; letTimePass gives the tap's asynchronous handling time to post it.
        fun submit(first: String, second: String): String? {
            screen.findViewById<EditText>(R.id.etPassword).setText(first)
            screen.findViewById<EditText>(R.id.etPassword2).setText(second)
            button.tap()
            letTimePass()
            return ShadowToast.getTextOfLatestToast()
        }
        screen.findViewById<EditText>(R.id.etPassword).setText("abc12")
        screen.findViewById<EditText>(R.id.etPassword2).setText("abc12")
        // Five characters in each field is below the minimum of six, so the button stays disabled.
        assertFalse(button.isEnabled)
        // Both entries are seven characters long, so only their difference can cause this message.
        assertEquals("两次输入的密码不一致", submit("secret1", "secret2"))
        // The raw text is seven characters, yet the length message comes back, so the check counts
        // only the five characters between the spaces.
        assertEquals("密码长度请保持6-20位", submit(" abc12 ", " abc12 "))

        submit("secret1", "secret1")
        assertEquals(InitActivity::class.java.name, screen.nextStarted().component!!.className)
        assertEquals("secret1", synchronized(server.state) { server.state.member(id).password })
    }
}
