/*
 * Checks the system and activity heads of the message tab against what the test backend pushes to
 * the demo user. The system list is opened first while still empty, then a pushed system message
 * and the activity message the server sends on connect fill both heads. Each head's unread dot
 * clears once its list has been opened and left. The second test builds SysMessageFragment through
 * newInstance alone and reads the title it sets for the kind it is given.
 */
package com.beldanex.beldanex.ui.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J76: system and activity messages pushed over the socket, listed and marked read. */
class SysMessageTest : BackendTest() {

    @Test
    fun pushedSystemAndActivityMessagesAreListedAndRead() {
        signIn("demo")
        val main = launchMain()
        main.tab(R.id.menu_message)
        // the tab's views are made anew each time the app comes back to it
        fun heads() = main.findViewById<RecyclerView>(R.id.rvMessage)
        // no system message yet: the list says so
        heads().row(0, R.id.llMsgHeader).tap()
        // Opening the system list before any push shows the tvNoData view.
        waitFor("the empty system messages") { main.destination() == R.id.SysMessageFragment }
        assertTrue(main.screen().find<View>(R.id.tvNoData).isShown)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // A type-4 push to demo; its text is expected on head row 0, the system messages.
        server.push(memberId("demo"), 4, "官方公告", "版本更新")
        // the server announces its running activity once the socket opens
        waitFor("both heads") { heads().text(0, R.id.tvContent) == "版本更新" && heads().text(1, R.id.tvContent) == "春日活动" }
        // The system head counts the one unread push.
        assertEquals("1", heads().text(0, R.id.tvUnRead))

        heads().row(0, R.id.llMsgHeader).tap()
        waitFor("the system messages") { main.destination() == R.id.SysMessageFragment }
        var rows = main.screen().find<RecyclerView>(R.id.rvUnRead)
        // The row is titled with the list's own label, not with the title that was pushed.
        assertEquals("官方消息" to "版本更新", rows.text(0, R.id.tvTitle) to rows.text(0, R.id.tvContent))
        main.onBackPressedDispatcher.onBackPressed()
        // Leaving the list marks it read: the head's vUnRead dot becomes GONE.
        waitFor("the system head read") { main.destination() == R.id.mainFragment && heads().row(0, R.id.vUnRead).visibility == View.GONE }

        heads().row(1, R.id.llMsgHeader).tap()
        waitFor("the activity messages") { main.destination() == R.id.SysMessageFragment }
        rows = main.screen().find(R.id.rvUnRead)
        assertEquals("春日活动", rows.text(0, R.id.tvTitle))
        main.onBackPressedDispatcher.onBackPressed()
        // The activity head, at row 1, is cleared the same way.
        waitFor("the activity head read") { main.destination() == R.id.mainFragment && heads().row(1, R.id.vUnRead).visibility == View.GONE }
    }

    @Test
    fun theFactoryOpensTheKindOfMessagesItIsGiven() {
        signIn("demo")
        // The kind is passed as the string "2"; the title checked below is the one for activity
        // messages.
        val page = SysMessageFragment.newInstance("2")
        launchMain().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("活动消息", text(page.find(R.id.tvTitle)))
    }
}
