package com.beldanex.beldanex

import android.app.Activity
import android.os.Looper
import com.beldanex.beldanex.data.db.AppDatabase
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.jetpackmvvm.ext.util.currentActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the manifest's Application starts the JetpackMvvm stand-in, runs the init tasks and opens the database. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startRunsTheInitTasks() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AppDatabase.getInstance()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(host, currentActivity)

        // WidgetTask runs off the main thread; its defaults reach each refresh layout made afterwards.
        val end = System.currentTimeMillis() + 10_000
        var layout: SmartRefreshLayout
        do {
            check(System.currentTimeMillis() < end) { "WidgetTask never set the refresh defaults" }
            Thread.sleep(20)
            layout = SmartRefreshLayout(host)
            host.setContentView(layout)
            shadowOf(Looper.getMainLooper()).idle()
        } while (layout.refreshFooter !is ClassicsFooter)
        assertTrue(layout.refreshHeader is MaterialHeader)
    }
}
