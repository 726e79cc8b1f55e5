/*
 * Exercises the reusable views under Robolectric: the centre notice dialog and its agreement mode,
 * the pull-down scroll view's progress and threshold callbacks, the tag marquee adapter and
 * controller, the tag carousel bottom sheet, and the dashed lines. Timing is stepped with later(),
 * which advances the main looper's clock so posted work and animations run without real waiting.
 * Touches are built with MotionEvent.obtain and sent straight to the view under test. The activity
 * is a field, so each test gets a fresh one.
 */
package com.beldanex.beldanex.utils.view

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.model.entity.TagInfo
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeAdapter
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeController
import com.beldanex.beldanex.utils.view.tags.TagBottomSheetDetailsDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J99: the reusable widgets: the notice dialog, the pull-down view, the tag marquee and carousel, and the dashed line. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * Built, created, started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Advances the main looper's clock by ms, running whatever falls due before then.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun noticeDialogConfirmsOnceAndAgreementModeLinksThePolicies() {
        var confirmed = 0
        val notice = CustomCenterDialog(activity, content = "确定退出吗？", confirmListener = { confirmed++ })
        notice.show()
        // With no title given, the dialog shows its default title.
        assertEquals("温馨提示" to "确定退出吗？", notice.findViewById<TextView>(R.id.tvTitle).text.toString() to notice.findViewById<TextView>(R.id.tvContent).text.toString())
        notice.setCancelable(true)
        // Even when cancelable, back does not dismiss the dialog.
        notice.onBackPressed()
        assertTrue(notice.isShowing)
        notice.findViewById<View>(R.id.btnSure).performClick()
        // Confirm calls the listener once and closes the dialog.
        assertEquals(1 to false, confirmed to notice.isShowing)

        val agreement = CustomCenterDialog(activity, content = "", confirmListener = { confirmed++ }, isAgreement = true)
        agreement.show()
        // Agreement mode hides the content text and relabels the confirm button.
        assertEquals(View.GONE to "同意", agreement.findViewById<View>(R.id.tvContent).visibility to agreement.findViewById<TextView>(R.id.btnSure).text.toString())
        for ((link, title) in listOf(R.id.tv1 to "用户协议", R.id.tv2 to "隐私政策")) {
            agreement.findViewById<View>(link).performClick()
            // Each link starts an activity whose title extra names the document it opens.
            assertEquals(title, shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        }
        agreement.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel closes the dialog without calling confirm, so the count stays at 1.
        assertEquals(1 to false, confirmed to agreement.isShowing)
    }

    @Test
    fun pullDownReportsProgressAndReachesTheThresholdOncePerPull() {
        // The threshold is 100 dp; a 2000 px child (width -1, MATCH_PARENT) gives the view content
        // to scroll.
        val pull = DownDragOnlyScrollView(activity).apply { dragThresholdDp = 100; addView(View(activity), ViewGroup.LayoutParams(-1, 2000)) }
        activity.setContentView(pull)
        val progress = mutableListOf<Float>()
        var reached = 0
        var rebounds = 0
        pull.onDragProgressChanged = { progress += it }
        pull.onDragToThreshold = { reached++ }
        pull.onReboundFinished = { rebounds++ }
        // The threshold in px, which is 100 at density 1.
        val threshold = 100 * activity.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Every event shares one timestamp and x; only y matters.
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))

        // a short pull shows its progress (damped to 0.6 of the finger) and springs back at release
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, threshold)
        // A finger move of one threshold gives 0.6 of the threshold.
        assertEquals(0.6f, progress.last(), 0.01f)
        touch(MotionEvent.ACTION_UP, threshold)
        later(300)
        // Within 300 ms the rebound has ended at 0, and the threshold was never reached.
        assertEquals(0f to 0, pull.translationY to reached)
        assertTrue(rebounds > 0 && progress.last() == 0f)

        // a long pull reaches the threshold once; pulling up reports no progress
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, 2 * threshold)
        touch(MotionEvent.ACTION_MOVE, 3 * threshold)
        // Both 2 and 3 thresholds, which are 1.2 and 1.8 after damping, exceed it, yet it is
        // reported only once.
        assertEquals(1, reached)
        touch(MotionEvent.ACTION_UP, 3 * threshold)
        touch(MotionEvent.ACTION_DOWN, threshold)
        // Moving from one threshold down to 0 is an upward pull.
        touch(MotionEvent.ACTION_MOVE, 0f)
        assertEquals(0f, progress.last())
    }

    @Test
    fun tagMarqueeLoopsOverTheTagsInTwoOffsetRowsAndPausesWhileTouched() {
        // Three tags with ids 1 to 3 and names 标签1 to 标签3.
        val tags = (1..3).map { MemberTagInfo("", it, "", "$it", "$it", "标签$it") }
        // An empty list gives 0 items, not the looping count.
        assertEquals(0, SmoothMarqueeAdapter(listOf()).itemCount)
        var scrolled = 0
        // Records the dx of each smoothScrollBy instead of scrolling, so scrolled is the total the
        // controller asked for.
        val list = object : RecyclerView(activity) {
            override fun smoothScrollBy(dx: Int, dy: Int) { scrolled += dx }
        }
        activity.setContentView(list)
        list.adapter = SmoothMarqueeAdapter(tags)
        val marquee = SmoothMarqueeController(list)
        later(100)
        // With tags, the adapter reports Int.MAX_VALUE items and wraps positions round the list.
        assertEquals(Int.MAX_VALUE, list.adapter!!.itemCount)
        fun tag(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Position 3 wraps to the first tag (3 mod 3 = 0), shown with " *1" after its name.
        assertEquals("标签1 *1", tag(3).findViewById<TextView>(R.id.tvTag).text.toString())
        // each column holds two tags, the lower one shifted left by 50 px
        assertEquals(tag(0).left - 50, tag(1).left)

        // 5 px every 50 ms, however often it is started; nothing while a finger is on it or once it is destroyed
        marquee.startMarquee()
        // A second start adds no second ticker: 500 ms at 5 px per 50 ms gives 50.
        marquee.startMarquee()
        later(500)
        assertEquals(50, scrolled)
        // While the finger is down, the marquee does not scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        later(500)
        assertEquals(50, scrolled)
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        later(500)
        // Lifting the finger resumes it, adding another 50.
        assertEquals(100, scrolled)
        marquee.destroyMarquee()
        later(500)
        // After destroyMarquee, no further scroll is requested.
        assertEquals(100, scrolled)
    }

    @Test
    fun tagCarouselFansOutAroundTheCentreAndDescribesTheTagItStopsOn() {
        val tags = arrayListOf<TagInfo>()
        // The descriptions are given as HTML in p tags; the details view shows the text without
        // them, and trim removes any whitespace around it.
        for (i in 1..4) tags += TagInfo("", "<p>说明$i</p>", "", "$i", false, "", 0, "Tag$i", "标签$i")
        TagBottomSheetDetailsDialog(activity, tags) {}.show()
        // The sheet is laid out with the first tag chosen.
        later(1000)
        val sheet = ShadowDialog.getLatestDialog()
        val carousel = sheet.findViewById<RecyclerView>(R.id.rvTags)
        val details = sheet.findViewById<TextView>(R.id.tvDetails)
        assertEquals("说明1", details.text.toString().trim())

        // Scrolling two item widths from tag 1 settles the carousel on tag 3.
        carousel.smoothScrollBy(carousel.getChildAt(0).width * 2, 0)
        later(2000)
        assertEquals("说明3", details.text.toString().trim())
        val centre = carousel.width / 2f
        // The children sorted by how far their centre lies from the carousel's centre.
        val byDistance = (0 until carousel.childCount).map { carousel.getChildAt(it) }.sortedBy { Math.abs(it.left + it.width / 2f - centre) }
        assertEquals(0f, byDistance.first().rotation, 1f)
        // The item nearest the centre is within 1° of upright; the farthest is smaller and tilted.
        assertTrue(byDistance.last().scaleX < byDistance.first().scaleX && byDistance.last().rotation != 0f)
    }

    @Test
    fun dashedLineFollowsItsAttributes() {
        // Stores copies of the last path and paint drawn, so later draws cannot change what was
        // captured.
        var drawn: Pair<Path, Paint>? = null
        val canvas = object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) { drawn = Path(path) to Paint(paint) }
        }
        // Measures and lays out the line at exactly w × h, draws it, and returns the bounds of the
        // path it drew.
        fun bounds(line: View, w: Int, h: Int) = RectF().also {
            line.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            line.layout(0, 0, w, h)
            line.draw(canvas)
            drawn!!.first.computeBounds(it, true)
        }
        // In a 100 × 10 view the default path runs across the full width at mid-height, y = 5.
        assertEquals(RectF(0f, 5f, 100f, 5f), bounds(VerticalDashedLineView(activity), 100, 10))
        assertEquals(0xFFF7F9FB.toInt(), drawn!!.second.color)

        // Inflates the real layout, so the line's XML attributes apply.
        val camp = LayoutInflater.from(activity).inflate(R.layout.fragment_camp_situation, FrameLayout(activity), false)
        // With those attributes, the 2 × 40 line runs down the full height at x = 1.
        assertEquals(RectF(1f, 0f, 1f, 40f), bounds(camp.findViewById<View>(R.id.lineVertical), 2, 40))
        assertEquals(activity.getColor(R.color.divider_color), drawn!!.second.color)
        // The layout's line is drawn dashed and with a stroke width above 0.
        assertTrue(drawn!!.second.pathEffect is DashPathEffect)
        assertFalse(drawn!!.second.strokeWidth == 0f)
    }
}
