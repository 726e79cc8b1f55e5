/*
 * Creates a member, signs in and checks that InitActivity's next button turns on only once both
 * gender and age group are picked, that it then opens ChooseInterestActivity, and that the choices
 * are stored on the member.
 */
package com.beldanex.beldanex.ui.init

import android.view.View
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J13: gender and age group are both needed, then saved, and the interest choice opens. */
class InitActivityTest : BackendTest() {

    @Test
    fun genderAndAgeAreSaved() {
        val phone = "13912345678"
        synchronized(server.state) { server.state.newMember(phone, phone, "secret1") }
        val id = signIn(phone)
        val screen = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        val next = screen.findViewById<View>(R.id.btnPhone)
        // One choice alone leaves the button off; it turns on after the second.
        assertFalse(next.isEnabled)
        screen.findViewById<View>(R.id.v2).tap()
        assertFalse(next.isEnabled)
        screen.findViewById<View>(R.id.tv3).tap()
        assertTrue(next.isEnabled)

        next.tap()
        assertEquals(ChooseInterestActivity::class.java.name, screen.nextStarted().component!!.className)
        val member = member(id)
        // For these two taps the stored pair is age group 3 and gender 1.
        assertEquals(3 to 1, member.ageGroup to member.gender)
    }
}
