package com.beldanex.beldanex.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldanex.beldanex.R
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** J83: AgreementActivity gets its MeViewModel and binding from BaseActivity and shows the content it requests. */
@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {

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
    fun showsTheRequestedAgreement() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementActivity::class.java).putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.tvContent)
        val end = System.currentTimeMillis() + 10_000
        while (content.text.isEmpty()) {
            check(System.currentTimeMillis() < end) { "the agreement never arrived" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(content.text.contains("我们只收集提供服务所必需的信息"))

        // start() opens the page over the foreground activity.
        AgreementActivity.start("用户协议")
        assertEquals("用户协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))

        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
