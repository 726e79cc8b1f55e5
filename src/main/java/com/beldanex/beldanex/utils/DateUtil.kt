/*
 * Formats and compares yyyy-MM-dd dates in the fixed GMT+8 zone through one shared, lazily built
 * formatter. isYesterday parses both dates and checks that they are exactly one day apart in
 * milliseconds.
 */
package com.beldanex.beldanex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    private const val FORMAT_YMD = "yyyy-MM-dd"

    private val sdfYmd by lazy {
        SimpleDateFormat(FORMAT_YMD, Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }

    fun getCurrentDate(): String {
        return sdfYmd.format(Date())
    }

    fun isYesterday(targetDateStr: String?): Boolean {
        // A null or empty date counts as yesterday rather than as a failure.
        if (targetDateStr.isNullOrEmpty()) return true;
        return try {
            val targetDate = sdfYmd.parse(targetDateStr)
            val currentDate = sdfYmd.parse(getCurrentDate())

            val targetTimestamp = getYmdTimestamp(targetDate!!)
            val currentTimestamp = getYmdTimestamp(currentDate!!)

            // Two consecutive days parse to midnight GMT+8 exactly 86,400,000 ms apart, because a
            // fixed offset has no daylight-saving shift. Any other gap, including zero, gives
            // false.
            currentTimestamp - targetTimestamp == 24 * 60 * 60 * 1000L
        } catch (e: ParseException) {
            false
        }
    }

    private fun getYmdTimestamp(date: Date): Long {
        val ymdStr = sdfYmd.format(date)
        return sdfYmd.parse(ymdStr)?.time ?: 0L
    }
}
