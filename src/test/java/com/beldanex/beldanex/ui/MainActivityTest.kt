/*
 * Drives MainActivity through Robolectric's lifecycle controller against BackendTest's server,
 * whose online(), push() and state show what the client connected, received and logged. One test
 * checks that a pause drops the chat socket until resume, and the other that the home and me tabs
 * report to the server. Each controller is torn down in finally, so a failed assertion still
 * closes the activity and its socket.
 */
package com.beldanex.beldanex.ui

import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.db.AppDatabase
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** J81, J91: MainActivity's chat socket across pause and resume, and what the tabs log on the server. */
class MainActivityTest : BackendTest() {

    @Test
    fun socketReleasedOnPauseStaysClosedUntilResumeThenDeliversWhatWaited() {
        val demo = signIn("demo")
        val session = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            waitFor("the socket") { server.online(demo) }
            session.pause()
            waitFor("the socket released") { !server.online(demo) }
            // Pushed while no socket is open, so the message can only arrive after the client
            // connects again.
            server.push(demo, 4, "官方公告", "后台时送达")
            // the client's reconnect would come 6 s after the release
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end && !server.online(demo)) Thread.sleep(100)
            assertFalse("a released socket connected again by itself", server.online(demo))

            session.resume()
            val dao = AppDatabase.getInstance().systemMessageDao()
            // The message that waited reaches the local system message table only after resume
            // opens the socket.
            waitFor("the message that waited") { runBlocking { dao.getLatestSystemMessage(demo) } != null }
            assertEquals("后台时送达", runBlocking { dao.getLatestSystemMessage(demo) }!!.content)
        } finally {
            session.pause().stop().destroy()
        }
    }

    @Test
    fun seasonPresenceAndMeBannerClicksAreLogged() {
        val demo = signIn("demo")
        val main = launchMain()
        // the home tab reports the day's login and presence for the running season
        awaitDailyTasks(demo)

        val me = main.tab(R.id.menu_me)
        val pages = me.find<BannerViewPager<*>>(R.id.bvp).bannerPages()
        // Read before the tap so the booth id and its first resource id can be matched against the
        // logged click.
        val booth = synchronized(server.state) { server.state.booths.first { it.name == "我的-banner1" } }
        pages.row(0).tap()
        waitFor("the click logged") { synchronized(server.state) { server.state.boothClicks.isNotEmpty() } }
        // single() also fails if the tap logged more than one click.
        val click = synchronized(server.state) { server.state.boothClicks.single() }
        assertEquals(booth.id to booth.resources[0].id, click["boothId"] to click["resourceId"])
    }
}
