/*
 * Checks MainActivity's bottom tabs, the needToHome flag it reads on resume, and its two-step back
 * key. It also checks the token refresh that SplashActivity and MainActivity each make, and the
 * sign-out on a 401. A refresh is detected by shortening the server session's expiry and then
 * waiting for a later one. exits installs a SecurityManager so a System.exit call can be seen
 * without ending the test JVM.
 */
package com.beldanex.beldanex.ui

import androidx.viewpager2.widget.ViewPager2
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.home.HomeFragment
import com.beldanex.beldanex.ui.market.MarketFragment
import com.beldanex.beldanex.ui.me.MeFragment
import com.beldanex.beldanex.ui.message.MessageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** J4: the main shell's four tabs, its return home and its back key; J2 with a stored token and J5: the session refreshed on each start and forgotten on a 401. */
class MainShellTest : BackendTest() {

    @Test
    fun tabsSwitchPagesAndBackTwiceQuits() {
        signIn()
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = shell.get()
        try {
            // Each pair maps a menu item to the fragment class its page must show; menu_me appears
            // twice to switch back to a tab that already exists.
            for ((item, page) in listOf(R.id.menu_ground to MarketFragment::class.java, R.id.menu_message to MessageFragment::class.java,
                    R.id.menu_me to MeFragment::class.java, R.id.menu_home to HomeFragment::class.java, R.id.menu_me to MeFragment::class.java))
                assertTrue(page.isInstance(main.tab(item)))
            // With the flag set, a pause and resume make MainActivity jump to page 0 and the home
            // item and clear the flag again.
            CacheConfig.needToHome = true
            shell.pause().resume()
            idle()
            assertEquals(0, main.screen().find<ViewPager2>(R.id.mainViewPager).currentItem)
            assertEquals(R.id.menu_home, main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId)
            assertFalse(CacheConfig.needToHome)

            main.open(R.id.settingFragment)
            // From a deeper destination the first back pops to mainFragment; on mainFragment the
            // next back only shows the main_1 toast, and the one after it exits.
            main.onBackPressedDispatcher.onBackPressed()
            assertEquals(R.id.mainFragment, main.destination())
            main.onBackPressedDispatcher.onBackPressed()
            assertEquals(main.getString(R.string.main_1), ShadowToast.getTextOfLatestToast())
            assertFalse(main.isFinishing)
            assertTrue(exits { main.onBackPressedDispatcher.onBackPressed() })
            assertTrue(main.isFinishing)
        } finally {
            shell.pause().stop().destroy()
        }
    }

    @Test
    fun storedTokenIsRefreshedAndA401ForgetsTheUser() {
        signIn()
        CacheConfig.isAgree = true
        val session = synchronized(server.state) { server.state.sessions[CacheConfig.token]!! }
        // Sets the expiry 60 s ahead; refreshed() then looks for an expiry more than 120 s ahead,
        // which the shortened session cannot reach without a refresh.
        fun shorten() = synchronized(server.state) { session.expiresAt = System.currentTimeMillis() + 60_000 }
        fun refreshed() = synchronized(server.state) { session.expiresAt } > System.currentTimeMillis() + 120_000
        shorten()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The intent the splash started is reused to build MainActivity, so the shell starts the
        // way the splash launched it.
        val next = splash.nextStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        waitFor("the splash's token refresh") { refreshed() }

        shorten()
        val shell = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        try {
            waitFor("the token refresh on resume") { refreshed() }
            // With no sessions left on the server, the stored token is unknown and the next
            // request on resume gets a 401.
            synchronized(server.state) { server.state.sessions.clear() }
            shell.pause().resume()
            waitFor("the 401 to forget the user") { CacheConfig.token.isEmpty() && CacheConfig.memberInfo == null }
        } finally {
            shell.pause().stop().destroy()
        }
    }

    /** Whether block ends the process: System.exit throws instead while it runs. */
    private fun exits(block: () -> Unit): Boolean {
        // The empty checkPermission lets every other permission through, so only checkExit throws.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        return try {
            block()
            false
        } catch (e: SecurityException) {
            true
        } finally {
            // Removed in finally, whether block exited or not, so later code runs without the
            // manager.
            System.setSecurityManager(null)
        }
    }
}
