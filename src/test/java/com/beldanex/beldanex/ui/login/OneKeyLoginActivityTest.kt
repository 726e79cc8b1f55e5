/*
 * Checks the one-tap sign-in path across two activities. The test seeds the device number through
 * CacheConfig and ticks the agreement on LoginActivity. It then taps its button and builds
 * OneKeyLoginActivity from the intent that LoginActivity launched for a result. The test takes the
 * result that OneKeyLoginActivity sets and feeds it back to LoginActivity by hand. It ends by
 * checking that LoginActivity goes on to MainActivity with the member cached.
 */
package com.beldanex.beldanex.ui.login

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J7: LoginActivity's one-tap button opens OneKeyLoginActivity, whose token signs the device's number in. */
class OneKeyLoginActivityTest : BackendTest() {

    @Test
    fun oneTapSignsTheShownNumberIn() {
        // The one-tap screen shows this number masked, "138****0002".
        CacheConfig.phone = "13800000002"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.agreement).tap()
        login.findViewById<View>(R.id.btnPhone).tap()
        val started = shadowOf(login).nextStartedActivityForResult
        // This launch is also taken off the queue of started activities, so the later check of
        // what LoginActivity starts next sees MainActivity.
        shadowOf(login).nextStartedActivity
        assertEquals(OneKeyLoginActivity::class.java.name, started.intent.component!!.className)

        val oneKey = Robolectric.buildActivity(OneKeyLoginActivity::class.java, started.intent).setup().get()
        assertEquals("138****0002", oneKey.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        oneKey.findViewById<View>(R.id.btnPhone).tap()
        assertTrue(oneKey.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(oneKey).resultCode)

        // Robolectric does not carry a result between separately built activities, so the intent
        // that OneKeyLoginActivity left is delivered to LoginActivity here.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(oneKey).resultIntent)
        assertEquals(MainActivity::class.java.name, login.nextStarted().component!!.className)
        // The member info is cached only after the token sign-in succeeds, so a failed exchange
        // would leave memberInfo null and fail on "!!".
        assertEquals("爱丽丝", CacheConfig.memberInfo!!.nickname)
    }
}
