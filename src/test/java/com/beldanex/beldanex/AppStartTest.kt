package com.beldanex.beldanex

import android.app.Activity
import com.beldanex.beldanex.data.db.AppDatabase
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.jetpackmvvm.ext.util.currentActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J1: the manifest's Application starts the JetpackMvvm stand-in, runs the init tasks and opens the database. */
class AppStartTest : BackendTest() {

    @Test
    fun startRunsTheInitTasks() {
        assertTrue(app is App)
        AppDatabase.getInstance()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(host, currentActivity)

        // WidgetTask runs off the main thread; its defaults reach each refresh layout made afterwards.
        lateinit var layout: SmartRefreshLayout
        waitFor("WidgetTask's refresh defaults") {
            layout = SmartRefreshLayout(host)
            host.setContentView(layout)
            idle()
            layout.refreshFooter is ClassicsFooter
        }
        assertTrue(layout.refreshHeader is MaterialHeader)
    }
}
