package com.beldanex.beldanex.ui.me

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.BackendTest.Companion.letTimePass
import com.beldanex.beldanex.BackendTest.Companion.waitFor
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.utils.view.DownDragOnlyScrollView
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** UnityPlayer's messages of one RoleView type. */
fun sent(type: Int) = synchronized(UnityPlayer.sentMessages) {
    UnityPlayer.sentMessages.filter { it[2].contains("\"messageType\":$type") }.map { it[2] }
}

/**
 * waitFor, moving the clock on 16 ms a step. The tag marquee scrolls for ever, and frames that move the clock on
 * themselves (Robolectric's default) would keep idle() from ending, so here frames wait for the clock.
 */
fun BackendTest.settle(what: String, done: () -> Boolean) {
    ShadowChoreographer.setPaused(true)
    waitFor(what) { letTimePass(16); done() }
}

/** A view of a list row, once the row is laid out with the view. */
fun BackendTest.rowOf(list: RecyclerView, position: Int, id: Int): View {
    var view: View? = null
    settle("row $position") {
        list.scrollToPosition(position)
        view = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(id)
        view != null
    }
    return view!!
}

/** The text of a tag marquee's first tag. */
fun tagOf(tags: RecyclerView): String {
    val adapter = tags.adapter as SmoothMarqueeAdapter
    val holder = adapter.onCreateViewHolder(tags, 0).also { adapter.onBindViewHolder(it, 0) }
    return holder.itemView.findViewById<TextView>(R.id.tvTag).text.toString()
}

/** Opens the me tab as a user does, and waits until the 3D model has reported it loaded, which wires the tab's menu. */
fun BackendTest.meTab(main: MainActivity): MeFragment {
    ShadowChoreographer.setPaused(true)
    UnityPlayer.sentMessages.clear()
    main.screen().find<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_me
    settle("the model loaded") { sent(108).isNotEmpty() }
    return main.screen().childFragmentManager.fragments.first { it is MeFragment } as MeFragment
}

/** J53-J55: the me tab, its 3D avatar and the pull-down to the wardrobe, the creator center. */
class MeTest : BackendTest() {

    @Test
    fun dashboardShowsTheMemberAndWiresTheMenuOnceTheModelLoaded() {
        signIn("alice")
        val main = launchMain()
        awaitDailyTasks(memberId("alice"))
        val me = meTab(main)
        settle("the member") { me.find<TextView>(R.id.tvNickName).text == "爱丽丝" }
        assertEquals("晨曦成员", me.find<TextView>(R.id.tvCampName).text)
        val alice = member(memberId("alice"))
        settle("the level") { me.find<TextView>(R.id.tvLevel).text == "Lv 3" }
        assertEquals("${alice.growth}/599", me.find<TextView>(R.id.tvGrow).text)
        settle("the points") { (me.find<TextView>(R.id.tvScore).text.toString().toIntOrNull() ?: 0) >= 500 }
        val tags = me.find<RecyclerView>(R.id.rvTags)
        settle("the tags") { tags.adapter != null }
        assertEquals("有趣 *1", tagOf(tags))
        assertEquals(listOf("{\"messageType\":102,\"data\":\"\"}", "{\"messageType\":105,\"data\":\"{\\\"name\\\":\\\"body\\\",\\\"reverse\\\":true}\"}",
            "{\"messageType\":103,\"data\":\"ready\"}", "{\"messageType\":108,\"data\":\"1\"}"), synchronized(UnityPlayer.sentMessages) { UnityPlayer.sentMessages.take(4).map { it[2] } })
        me.find<View>(R.id.ll9).tap()
        settle("the settings") { main.destination() == R.id.settingFragment }
    }

    @Test
    fun theAvatarWearsMyItemsAndPullingItDownOpensTheWardrobe() {
        signIn("demo")
        val main = launchMain()
        val me = meTab(main)
        settle("the worn items") { sent(100).toSet().size == 2 }
        assertTrue(sent(100)[0].contains("material_") && sent(100)[0].contains("\\\"position\\\":2"))
        val ns = me.find<DownDragOnlyScrollView>(R.id.ns)
        val t = SystemClock.uptimeMillis()
        ns.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ns.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 60f, 0))
        assertTrue(sent(104).last().contains("\\\"ratio\\\":0.2"))
        ns.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10f, 1000f, 0))
        settle("the wardrobe") { main.destination() == R.id.WareFragment }
    }

    @Test
    fun creatorCenterShowsTheStatsTheTrendChartAndMyTopics() {
        signIn("alice")
        val main = launchMain()
        meTab(main).find<View>(R.id.ll15).tap()
        settle("the center") { main.screen() is CenterFragment }
        val center = main.screen()
        settle("the stats") { center.find<TextView>(R.id.tvNum1).text == "2" }
        assertEquals(listOf("1", "3", "2"), listOf(R.id.tvNum2, R.id.tvNum3, R.id.tvNum4).map { center.find<TextView>(it).text.toString() })
        val chart = center.find<LineChart>(R.id.chart)
        settle("the chart") { chart.data != null }
        // a point a day for a week: alice's two views fall on one or two of its days
        assertEquals(listOf(7, 2), (chart.data!!.dataSets[0] as LineDataSet).values.let { listOf(it.size, it.sumOf { e -> e.y.toInt() }) })
        assertEquals(SimpleDateFormat("MM.dd", Locale.getDefault()).format(Date()), chart.xAxis.valueFormatter!!.getFormattedValue(6f))
        rowOf(center.find(R.id.rvSearch), 0, R.id.llItem).tap()
        settle("the topic") { main.destination() == R.id.articleDetailFragment }
    }
}
