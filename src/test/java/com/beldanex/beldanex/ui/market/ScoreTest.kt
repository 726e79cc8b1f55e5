/*
 * Checks the points pages that open from the market tab. The first test spends 100 points on the
 * server and checks the balance against points(me). It then checks the full history and the
 * earned-only tab. The second test opens the growth page and checks its header, its rewards and
 * its leaderboard. It then checks both task tabs, and that a task's button returns to the home
 * tab.
 */
package com.beldanex.beldanex.ui.market

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

/** J42 the points balance and its history tabs; J43 the growth tasks, the level rewards and the leaderboard. */
class ScoreTest : BackendTest() {

    @Test
    fun balanceAndHistoryTabs() {
        val me = signIn()
        val main = launchMain()
        awaitDailyTasks(me)
        // The spend is the newest history entry, so it sits at the top of the list.
        synchronized(server.state) { server.state.spend(server.state.members[me]!!, 2, 100, "兑换盲盒：初春盲盒") }
        main.tab(R.id.menu_ground).find<View>(R.id.llScore).tap()
        waitFor("the points page") { main.destination() == R.id.scoreFragment }
        val page = main.screen()
        waitFor("the balance") { page.find<TextView>(R.id.tvScore).text.toString() == "${points(me)}" }
        letTimePass(300)
        val list = page.find<RecyclerView>(R.id.rvScore)
        // Four entries: three earned (the new-member gift and today's two daily tasks) and this
        // one spend.
        waitFor("the whole history") { list.adapter?.itemCount == 4 }
        assertEquals("-100", list.text(0, R.id.tvChange))
        assertEquals("兑换盲盒：初春盲盒", list.text(0, R.id.tvTitle))

        page.find<View>(R.id.tvGet).tap()
        waitFor("what was earned") { list.adapter?.itemCount == 3 }
        // The earned-only tab drops the spend and leaves three, with the oldest entry, the
        // 500-point gift, last.
        assertEquals("+500", list.text(2, R.id.tvChange))
        assertEquals("新人礼包", list.text(2, R.id.tvTitle))
    }

    @Test
    fun growthTasksRewardsAndBackToHome() {
        val me = signIn()
        val main = launchMain()
        awaitDailyTasks(me)
        // The market tab's btnPhone opens the growth page.
        main.tab(R.id.menu_ground).find<View>(R.id.btnPhone).tap()
        waitFor("the growth page") { main.destination() == R.id.ScoreTaskFragment }
        val page = main.screen() as ScoreTaskFragment
        val growth = synchronized(server.state) { server.state.members[me]!!.growth }
        // At Lv 1 the header shows the growth against a goal of 99.
        waitFor("the header") { page.find<TextView>(R.id.tvExp).text.toString() == "经验值 $growth/99" }
        waitFor("the points") { page.find<TextView>(R.id.tvScore).text.toString() == "${points(me)}" }
        assertEquals("Lv 1", page.find<TextView>(R.id.tvLevel).text.toString())
        val rewards = page.find<RecyclerView>(R.id.rvList)
        // The first level reward can be claimed, and the next one is still locked.
        assertEquals("领取", rewards.text(0, R.id.tvPost))
        assertEquals("未解锁", rewards.text(1, R.id.tvPost))
        // The leaderboard is read from the fragment's public seasonMemberList, which fills after
        // the page first shows.
        waitFor("the leaderboard") { page.seasonMemberList.isNotEmpty() }
        assertEquals("爱丽丝", page.seasonMemberList.first().nickname)

        val tasks = page.find<RecyclerView>(R.id.rvTask)
        assertEquals("发回答", tasks.text(0, R.id.tvTitle))
        assertEquals("去完成", tasks.text(0, R.id.tvPost))

        // the daily tasks sit on the second tab
        page.find<View>(R.id.tvTitle2).tap()
        // The tab switch needs no wait: the daily tasks are already on screen.
        assertEquals(View.VISIBLE, page.find<View>(R.id.cl3).visibility)
        assertEquals("每日登录", page.find<RecyclerView>(R.id.rvScore).text(0, R.id.tvTitle))

        // Time passes after the tab tap so that the next taps are not taken as repeats.
        letTimePass()
        page.find<View>(R.id.tvTitle).tap()
        tasks.row(0, R.id.tvPost).tap()
        waitFor("the home tab") { main.destination() == R.id.mainFragment }
        // The task's button goes to the main fragment and selects the home page and menu item
        // together.
        assertEquals(0, main.screen().find<ViewPager2>(R.id.mainViewPager).currentItem)
        assertEquals(R.id.menu_home, main.screen().find<BottomNavigationView>(R.id.mainNavigation).selectedItemId)
    }
}
