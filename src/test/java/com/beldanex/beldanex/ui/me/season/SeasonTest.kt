/*
 * Opens the season page from the me tab for demo. It checks the level rewards, tasks and ranking
 * against the backend, and claims rewards from the season details one at a time and then all at
 * once. claimed lists, by name, the levels whose memberId|levelId key is in server.state.claims,
 * so each claim is checked on the server as well as on the label. post reads a row's tvPost label,
 * which shows the claim state and is also the button tapped.
 */
package com.beldanex.beldanex.ui.me.season

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.me.meTab
import com.beldanex.beldanex.ui.me.rowOf
import com.beldanex.beldanex.ui.me.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J69-J70: the season page with its tasks, ranking and level rewards, and the season details where all rewards are claimed. */
class SeasonTest : BackendTest() {

    private lateinit var main: MainActivity
    private val demo get() = member(memberId("demo"))
    private fun claimed() = synchronized(server.state) { server.state.levels.filter { "${demo.id}|${it.id}" in server.state.claims }.map { it.name } }

    private fun season(): View {
        signIn("demo")
        main = launchMain()
        val me = meTab(main)
        // The season entry is tapped only after the level text has loaded, which is recognised by
        // its Lv prefix.
        settle("the level") { me.find<TextView>(R.id.tvLevel).text.startsWith("Lv") }
        me.find<View>(R.id.clVip).tap()
        settle("the season") { main.destination() == R.id.SeasonFragment }
        return main.screen().requireView()
    }

    private fun RecyclerView.post(position: Int) = rowOf(this, position, R.id.tvPost) as TextView

    @Test
    fun seasonPageShowsTasksAndRankingAndClaimsAnUnlockedLevel() {
        val page = season()
        val rewards = page.findViewById<RecyclerView>(R.id.rvList)
        settle("the rewards") { rewards.adapter?.itemCount == 4 && rewards.post(0).text == "领取" }
        assertEquals("未解锁", rewards.post(1).text)
        // Tapping the locked level first must claim nothing, because claimed() below must hold
        // only the first level.
        rewards.post(1).tap()
        rewards.post(0).tap()
        settle("the reward claimed") { rewards.post(0).text == "已领取" }
        assertEquals(listOf("青铜"), claimed())

        val tasks = page.findViewById<RecyclerView>(R.id.rvTask)
        settle("the tasks") { tasks.adapter?.itemCount == 4 }
        assertEquals("发回答", (rowOf(tasks, 0, R.id.tvTitle) as TextView).text)
        // The ranking is checked through the fragment's seasonMemberList, because the ranking tab
        // shows its rows in rvTask, the same list the tasks use.
        settle("the ranking") { (main.screen() as SeasonFragment).seasonMemberList.isNotEmpty() }
        page.findViewById<View>(R.id.tvPaiHang).tap()
        assertEquals("爱丽丝", (rowOf(tasks, 0, R.id.tvNickName) as TextView).text)
        page.findViewById<View>(R.id.ivDetails).tap()
        assertEquals("赛季等级", shadowOf(main).nextStartedActivity.run { assertEquals(AgreementActivity::class.java.name, component!!.className); getStringExtra("title") })

        page.findViewById<View>(R.id.tvTask).tap()
        // A task's button must lead to the main fragment with mainViewPager on page 0, the home
        // tab.
        tasks.post(0).tap()
        settle("the home tab") { main.destination() == R.id.mainFragment && main.screen().find<ViewPager2>(R.id.mainViewPager).currentItem == 0 }
    }

    @Test
    fun seasonDetailsClaimOneRewardThenAll() {
        // Growth is set before the page loads, so the details show the third level claimable and
        // the fourth locked.
        synchronized(server.state) { demo.growth = 320 }
        season().findViewById<View>(R.id.btnDetails).tap()
        settle("the details") { main.destination() == R.id.SeasonDetailsFragment }
        val page = main.screen()
        val rewards = page.find<RecyclerView>(R.id.rvList)
        settle("the rewards") { rewards.adapter?.itemCount == 4 && rewards.post(2).text == "领取" }
        assertEquals("黄金", page.find<TextView>(R.id.ivIcon).text)
        assertEquals("未解锁", rewards.post(3).text)
        // Claiming the second level alone must store only that level.
        rewards.post(1).tap()
        settle("one claimed") { rewards.post(1).text == "已领取" }
        assertEquals(listOf("白银"), claimed())
        // btnDetails on the details page claims every unlocked level left, after which the first
        // three levels are claimed.
        page.find<View>(R.id.btnDetails).tap()
        settle("all claimed") { (0..2).all { rewards.post(it).text == "已领取" } }
        assertEquals(listOf("青铜", "白银", "黄金"), claimed())
    }
}
