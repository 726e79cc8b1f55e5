/*
 * Picks interests on ChooseInterestActivity for a signed-in member, checks that a fourth pick is
 * refused, and that saving stores the picks on the server and starts MainActivity. Skipping must
 * start MainActivity and set needToHome as well.
 */
package com.beldanex.beldanex.ui.init

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J14: at most three interests are picked and saved before the main screen opens; skipping opens it too. */
class ChooseInterestActivityTest : BackendTest() {

    @Test
    fun threeInterestsAtMostAreSaved() {
        val id = signIn("demo")
        val screen = Robolectric.buildActivity(ChooseInterestActivity::class.java).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rvInterest)
        // Four rows are tapped, yet only the first three end up selected.
        for (i in 0..3) grid.row(i, R.id.tvInterest).tap()
        idle()
        val picked = screen.mCategoryList.filter { it.isSelected }.map { it.id }
        assertEquals(screen.mCategoryList.take(3).map { it.id }, picked)

        screen.findViewById<View>(R.id.btnPhone).tap()
        assertEquals(MainActivity::class.java.name, screen.nextStarted().component!!.className)
        assertTrue(CacheConfig.needToHome)
        // The server's member record holds the same ids in the same order as the screen's picks.
        assertEquals(picked, synchronized(server.state) { server.state.member(id).interests })

        // needToHome is reset first, so its being true again shows the skip set it.
        CacheConfig.needToHome = false
        screen.findViewById<View>(R.id.tvSkip).tap()
        assertEquals(MainActivity::class.java.name, screen.nextStarted().component!!.className)
        assertTrue(CacheConfig.needToHome)
    }
}
