package com.beldanex.beldanex.ui.me

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import server.BackendServer

/** Reporting a post: the article page's report action opens ReportFragment, which sends the report with its reason. */
@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's package manager has no icon of its own; MainActivity draws the app's icon
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "never: $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun submitsTheReportWithItsReason() {
        val demo = server.state.members.values.first { it.username == "demo" }
        CacheConfig.token = server.tokenOf(demo.id)
        CacheConfig.memberInfo = SysMember(id = demo.id, nickname = demo.nickname)
        val topic = server.state.topics.first()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.host_fragment)
        nav.navigate(MainFragmentDirections.toArticleDetailFragment(topic.id))
        shadowOf(Looper.getMainLooper()).idle()
        // the JSON the options sheet builds for a post
        val content = mapOf("reportType" to "1", "reportContent" to "去郊外徒步", "reporterUid" to demo.id,
            "reporterName" to demo.nickname, "reportedUid" to "2", "reportedName" to "爱丽丝", "postId" to "p1")
        nav.navigate(ArticleDetailFragmentDirections.toReport(content.toJsonStr()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ReportFragment, nav.currentDestination!!.id)
        val page = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("去郊外徒步", page.findViewById<TextView>(R.id.tvContent).text.toString())

        // no reason: nothing is sent
        page.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.state.reports.size)

        page.findViewById<EditText>(R.id.etProblemDescription).setText("广告")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the repeated-click guard
        page.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the report stored") { server.state.reports.isNotEmpty() }
        val report = server.state.reports.single()
        assertEquals("广告", report["reportReason"])
        assertEquals("p1", report["postId"])

        waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.articleDetailFragment, nav.currentDestination!!.id)
    }
}
