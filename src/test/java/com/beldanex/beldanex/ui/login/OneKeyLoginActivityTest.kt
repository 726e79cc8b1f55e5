package com.beldanex.beldanex.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainActivity
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** J7: LoginActivity's one-tap button opens OneKeyLoginActivity, whose token signs the device's number in. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginActivityTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    @Test
    fun oneTapSignsTheShownNumberIn() {
        CacheConfig.phone = "13800000002"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.agreement).performClick()
        login.findViewById<View>(R.id.btnPhone).performClick()
        val started = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity
        assertEquals(OneKeyLoginActivity::class.java.name, started.intent.component!!.className)

        val oneKey = Robolectric.buildActivity(OneKeyLoginActivity::class.java, started.intent).setup().get()
        assertEquals("138****0002", oneKey.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        oneKey.findViewById<View>(R.id.btnPhone).performClick()
        assertTrue(oneKey.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(oneKey).resultCode)

        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(oneKey).resultIntent)
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(login).nextStartedActivity
        while (next?.component?.className != MainActivity::class.java.name) {
            check(System.currentTimeMillis() < end) { "the one-tap sign-in never reached MainActivity" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(login).nextStartedActivity
        }
        assertEquals("爱丽丝", CacheConfig.memberInfo!!.nickname)
    }
}
