package com.beldanex.beldanex.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.drake.brv.PageRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import me.hgj.jetpackmvvm.JetpackMvvm
import androidx.navigation.findNavController
import server.Topic

/** J15-J18: the home tab's article feed with its banner, the issue feed, a like from a card and a banner click. */
class HomeTest : BackendTest() {

    private fun RecyclerView.title(position: Int) = text(position, R.id.tvTitle)

    @Test
    fun articleFeedRefreshAndLike() {
        val me = signIn()
        val home = launchMain().tab(R.id.menu_home)
        val feed = home.find<RecyclerView>(R.id.rvHome)
        // six articles, newest first, with the home banner at index 4
        waitFor("the feed") { feed.adapter?.itemCount == 7 }
        assertEquals("家常菜的小窍门", feed.title(0))
        assertTrue(feed.row(4) is BannerViewPager<*>)
        assertEquals("周末去哪儿放松", feed.title(6))
        // the latest answer of the first article: bob's, with 2 answers in all
        assertEquals("我投宅家一票。", feed.text(6, R.id.tvCommentContent))
        assertEquals("查看全部2条回答", feed.text(6, R.id.tvMoreComment))

        // J17: like that answer from the card
        feed.row(6, R.id.ivLike).tap()
        waitFor("the like stored") { synchronized(server.state) { server.state.likes.any { it.memberId == me } } }
        assertEquals("1", feed.text(6, R.id.likeCount))

        // pull-to-refresh brings a new article
        synchronized(server.state) {
            val t = server.state.topics[0]
            server.state.topics += Topic("t-new", "1", t.categoryId, "新话题", "新", t.attachments, t.createBy, System.currentTimeMillis())
        }
        home.find<PageRefreshLayout>(R.id.page).autoRefresh()
        waitFor("the new article") { letTimePass(100); feed.adapter?.itemCount == 8 }
        assertEquals("新话题", feed.title(0))
    }

    @Test
    fun bannerOpensTheInAppPage() {
        signIn()
        val main = launchMain()
        val feed = main.tab(R.id.menu_home).find<RecyclerView>(R.id.rvHome)
        val pages = feed.row(4).bannerPages()
        val (topic, resource) = synchronized(server.state) { server.state.topics[0].id to server.state.booths.first { it.name == "首页" }.resources[2].id }
        pages.row(2).tap()
        // the click is logged, then the resource's jumpType "2" / "article" opens that article
        waitFor("the click logged") { synchronized(server.state) { server.state.boothClicks.isNotEmpty() } }
        synchronized(server.state) { assertEquals(resource, server.state.boothClicks.single()["resourceId"]) }
        assertEquals(R.id.articleDetailFragment, main.destination())
        assertEquals(topic, main.screen().requireArguments().getString("id"))
    }

    @Test
    fun issueFeedShowsTheSidesTaken() {
        signIn("alice")
        val main = launchMain()
        val home = main.tab(R.id.menu_home)
        val feed = home.find<RecyclerView>(R.id.rvHome)
        waitFor("the articles") { feed.adapter?.itemCount == 7 }
        home.find<View>(R.id.ll2).tap()
        waitFor("the issues") { feed.adapter?.itemCount == 2 }
        // alice stood on the pro side of the first issue, which has one member on each side
        assertEquals("远程办公利大于弊吗", feed.title(1))
        assertEquals("50%", feed.text(1, R.id.tvTitleLeft))
        assertEquals(View.VISIBLE, feed.row(1, R.id.tvZD1).visibility)
        // no side yet on the second: the sides' titles
        assertEquals("会", feed.text(0, R.id.tvTitleLeft))
        // back to the articles from the cache, then an issue opens its detail
        home.find<View>(R.id.ll1).tap()
        waitFor("the articles again") { feed.adapter?.itemCount == 7 }
        letTimePass()
        home.find<View>(R.id.ll2).tap()
        waitFor("the issues again") { feed.adapter?.itemCount == 2 }
        feed.row(1, R.id.llItem).tap()
        idle()
        assertEquals(R.id.questionDetailFragment, main.destination())
    }

    @Test
    fun dailyPopupsAndSeasonCheckIn() {
        val me = signIn()
        val main = launchMain()
        fun popup() = shadowOf(app).latestPopupWindow
        // J19: the launch popup of the day, then the interstitial once it closes
        waitFor("the launch popup") { popup()?.isShowing == true }
        val launch = popup()!!
        assertTrue(launch.contentView.findViewById<View>(R.id.tvCLose) != null)
        // J20: the season's login and online tasks counted for today
        awaitDailyTasks(me)
        launch.contentView.findViewById<View>(R.id.tvCLose).tap()
        waitFor("the interstitial") { popup() !== launch && popup()?.isShowing == true }
        popup()!!.contentView.findViewById<View>(R.id.ivCLose).tap()
        val shown = popup()

        // coming back to the home tab the same day shows nothing
        main.open(R.id.SearchFragment)
        main.findNavController(R.id.host_fragment).navigateUp()
        idle()
        assertTrue(popup() === shown)
        // a launch popup last seen yesterday is due again
        JetpackMvvm.cache.edit().putString("${me}KP", LocalDate.now(ZoneId.of("GMT+8")).minusDays(1).toString()).commit()
        main.open(R.id.SearchFragment)
        main.findNavController(R.id.host_fragment).navigateUp()
        waitFor("the launch popup again") { popup() !== shown && popup()?.contentView?.findViewById<View>(R.id.tvCLose) != null }
    }
}
