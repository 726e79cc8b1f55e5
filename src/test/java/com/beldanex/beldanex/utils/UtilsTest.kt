/*
 * Checks the date, relative-time and view-extension helpers under Robolectric against values built
 * from the current clock, so the expected result of each case is known. ago() formats the moment
 * an offset before now as yyyy-MM-dd HH:mm:ss, the form that getTimeAgo and getTimeAgoByCalendar
 * are given. The tests also cover price and phone formatting, unread badges, Chinese numerals,
 * UUID and session ids, and the full-screen popup that clickShow opens on a picture.
 */
package com.beldanex.beldanex.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldanex.beldanex.BackendTest.Companion.tap
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.ext.clickShow
import com.beldanex.beldanex.core.ext.formatTime
import com.beldanex.beldanex.core.ext.phonePrivacy
import com.beldanex.beldanex.core.ext.setPrice
import com.beldanex.beldanex.core.ext.setUnRead
import com.beldanex.beldanex.core.ext.toChinese
import com.beldanex.beldanex.core.ext.toPhonePrivacy
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J97: the date, relative-time and view helpers the screens show their values with. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val minute = 60_000L
    /**
     * One day in ms: 24 × 60 × 60,000 = 86,400,000.
     */
    private val day = 24 * 60 * minute
    /**
     * The local time ms before now; a negative ms gives a time in the future, which the -day case
     * uses.
     */
    private fun ago(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis() - ms))
    /**
     * Epoch ms of the same clock time a number of calendar months back, so now minus it spans
     * whole calendar months rather than fixed 30-day blocks.
     */
    private fun monthsAgo(months: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.time.time

    @Test
    fun yesterdayIsTheCalendarDayBeforeTodayInChina() {
        // Today at UTC+8; getCurrentDate and isYesterday are checked against this zone's calendar.
        val today = LocalDate.now(ZoneOffset.ofHours(8))
        assertEquals(today.toString(), DateUtil.getCurrentDate())
        assertTrue(DateUtil.isYesterday(today.minusDays(1).toString()))
        // Today, two days back and tomorrow are all rejected.
        for (other in listOf(today, today.minusDays(2), today.plusDays(1))) assertFalse(DateUtil.isYesterday(other.toString()))
        // no stored date counts as due; an unreadable one does not
        assertTrue(DateUtil.isYesterday(null) && DateUtil.isYesterday(""))
        assertFalse(DateUtil.isYesterday("昨天"))
    }

    @Test
    fun timeAgoPicksTheLargestWholeUnit() {
        // Thirty seconds ago and one day in the future both give 刚刚; 95 minutes rounds down to 1
        // hour; 45 days gives 1 month.
        val cases = listOf(30_000L to "刚刚", -day to "刚刚", 5 * minute to "5分钟前", 95 * minute to "1小时前", 3 * day to "3天前", 45 * day to "1个月前")
        for ((ms, text) in cases) assertEquals(text, TimeAgoUtil.getTimeAgo(ago(ms)))
        // Null, empty and a slash-separated date all give an empty string.
        for (bad in listOf(null, "", "2024/01/01")) assertEquals("", TimeAgoUtil.getTimeAgo(bad))

        // by calendar: elapsed days under a week, then calendar months, then calendar years
        assertEquals("6天前", TimeAgoUtil.getTimeAgoByCalendar(ago(6 * day + minute)))
        // A week plus a minute is still counted in days.
        assertEquals("7天前", TimeAgoUtil.getTimeAgoByCalendar(ago(7 * day + minute)))
        // Passing the span back to ago() puts the input exactly three calendar months back.
        assertEquals("3个月前", TimeAgoUtil.getTimeAgoByCalendar(ago(System.currentTimeMillis() - monthsAgo(3))))
        assertEquals("2年前", TimeAgoUtil.getTimeAgoByCalendar(ago(System.currentTimeMillis() - monthsAgo(24))))

        // by timestamp: the clock time within a day, days within 30 days
        fun stamp(ms: Long) = TimeAgoUtil.getTimeAgoByTimestamp((System.currentTimeMillis() - ms).toString())
        assertEquals("2分钟前", stamp(2 * minute + 1000))
        val earlier = System.currentTimeMillis() - 5 * 60 * minute
        // A moment five hours earlier is shown as its own HH:mm, formatted here in the same way.
        assertEquals(SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(earlier)), TimeAgoUtil.getTimeAgoByTimestamp(earlier.toString()))
        assertEquals("29天前", stamp(29 * day))
        assertEquals("5个月前", stamp(System.currentTimeMillis() - monthsAgo(5)))
        // The trailing L makes the text no number, so the result is empty.
        assertEquals("", TimeAgoUtil.getTimeAgoByTimestamp("1767531614000L"))
    }

    @Test
    fun textViewHelpersFormatTheirValues() {
        val context = RuntimeEnvironment.getApplication()
        val view = TextView(context)
        fun shown(set: TextView.() -> Unit) = view.apply(set).text.toString()
        // Only the ISO form with an offset is reformatted; the space-separated form gives empty
        // text.
        assertEquals("2024-05-06 07:08:09", shown { formatTime("2024-05-06T07:08:09+08:00") })
        assertEquals("", shown { formatTime("2024-05-06 07:08:09") })
        // setPrice takes cents: 1200 gives 12, 1234 gives 12.34, 5 gives 0.05 and 0 gives 0, with
        // no trailing zeros.
        assertEquals(listOf("12", "12.34", "0.05", "0"), listOf(1200, 1234, 5, 0).map { shown { setPrice(it) } })

        // Spaces are dropped first, then the middle four of the eleven digits are masked.
        assertEquals("138****8000", "138 0013 8000".toPhonePrivacy())
        // A number starting 23, null and a ten-digit number are all rejected; the result is "-"
        // unless a fallback is passed.
        assertEquals(listOf("-", "-", "未绑定"), listOf("23800138000".toPhonePrivacy(), null.toPhonePrivacy(), "1380013800".toPhonePrivacy("未绑定")))
        // The phonePrivacy setter applies the same masking to the view's text.
        assertEquals(listOf("139****0004", "-"), listOf("13900000004", "abc").map { shown { phonePrivacy = it } })

        // Zero hides the badge with empty text, and counts over 99 show as 99+.
        for ((count, text, visibility) in listOf(Triple(0, "", View.INVISIBLE), Triple(7, "7", View.VISIBLE), Triple(100, "99+", View.VISIBLE))) {
            view.setUnRead(count)
            assertEquals(text to visibility, view.text.toString() to view.visibility)
        }
        // Only 1 through 10 map to a numeral; "11" gives an empty string.
        assertEquals("一二三四五六七八九十", (1..10).joinToString("") { it.toString().toChinese() })
        assertEquals("", "11".toChinese())

        assertEquals(32, UUIDUtil.generateUUID().length)
        assertNotEquals(UUIDUtil.generateUUID(), UUIDUtil.generateUUID())
        // The session id does not depend on the order of its two ids.
        assertEquals(UUIDUtil.generateSessionId("127", "345"), UUIDUtil.generateSessionId("345", "127"))
    }

    @Test
    fun tappedPictureOpensFullScreenUntilTappedAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picture = ImageView(activity)
        activity.setContentView(picture)
        // An empty source still opens the popup when the picture is clicked.
        picture.clickShow("")
        picture.performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // Tapping the popup's v view dismisses it.
        popup.contentView.findViewById<View>(R.id.v).tap()
        assertFalse(popup.isShowing)
    }
}
