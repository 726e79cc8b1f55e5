package com.beldanex.beldanex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间戳转相对时间工具类
 * 将时间字符串（yyyy-MM-dd HH:mm:ss）转换为用户友好的相对时间（如：刚刚、10分钟前、5小时前、2天前、3个月前等）
 */
object TimeAgoUtil {

    // 时间格式化模板
    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    // 线程安全的SimpleDateFormat（避免多线程问题）
    private val sdf = object : ThreadLocal<SimpleDateFormat>() {
        // Each thread builds its own formatter on its first get(), in the device's zone. The text
        // is therefore read as local wall-clock time, and no formatter is used by two threads at
        // once.
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat(TIME_FORMAT, Locale.CHINA).apply {
                // 使用设备默认时区
                timeZone = TimeZone.getDefault()
            }
        }
    }

    /**
     * 核心方法：将时间字符串（yyyy-MM-dd HH:mm:ss）转换为相对时间
     * @param timeStr 时间字符串
     * @return 相对时间字符串（如：刚刚、10分钟前、5小时前、2天前、3个月前）
     */
    fun getTimeAgo(timeStr: String?): String {
        // 空值/格式异常处理
        if (timeStr.isNullOrEmpty()) return ""

        try {
            // 1. 解析字符串为Date对象（获取目标时间戳）
            val date = sdf.get()?.parse(timeStr) ?: return ""
            val targetTime = date.time

            // 2. 获取当前时间戳
            val currentTime = System.currentTimeMillis()

            // 3. 计算时间差（毫秒）
            var diff = currentTime - targetTime

            // 过滤负数（目标时间晚于当前时间的情况）
            diff = if (diff < 0) 0 else diff

            // 4. 定义时间单位常量（毫秒）
            val minute = 60 * 1000L
            val hour = minute * 60
            val day = hour * 24
            // Division truncates and there is no year unit: 119 seconds gives 1分钟前, 45 days gives
            // 45 / 30 = 1个月前, and 400 days gives 13个月前.
            val month = 30 * day  // 简化计算：1个月≈30天

            // 5. 按时间差匹配展示逻辑
            return when {
                // 1分钟内：刚刚
                diff < minute -> "刚刚"
                // 1分钟-1小时：x分钟前
                diff < hour -> "${(diff / minute)}分钟前"
                // 1小时-1天：x小时前
                diff < day -> "${(diff / hour)}小时前"
                // 1天-1个月：x天前
                diff < month -> "${(diff / day)}天前"
                // 1个月以上：x个月前
                else -> "${(diff / month)}个月前"
            }

        } catch (e: ParseException) {
            // 时间格式解析失败，返回空
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 扩展方法：支持更精准的时间计算（按自然月/年，需Calendar辅助）
     * 上面的getTimeAgo是简化版（1月=30天），如需精准按自然月/年计算，用此方法
     */
    fun getTimeAgoByCalendar(timeStr: String?): String {
        // Takes the same input and parsing as getTimeAgo, and below 7 days its output matches.
        // Older times are counted in calendar months and years in the device's default zone,
        // rather than in 30-day blocks.
        if (timeStr.isNullOrEmpty()) return ""

        try {
            val date = sdf.get()?.parse(timeStr) ?: return ""
            val targetTime = date.time
            val currentTime = System.currentTimeMillis()
            var diff = currentTime - targetTime
            diff = if (diff < 0) 0 else diff

            // 基础时间单位（毫秒）
            val minute = 60 * 1000L
            val hour = minute * 60
            val day = hour * 24

            // 短时间差（7天内）用毫秒计算
            return when {
                diff < minute -> "刚刚"
                diff < hour -> "${(diff / minute)}分钟前"
                diff < day -> "${(diff / hour)}小时前"
                // The day count here stays below 7, so 6 days 23 hours still shows 6天前. From
                // exactly 7 days on, the calendar branch decides.
                diff < 7 * day -> "${(diff / day)}天前"
                // 超过7天，用Calendar按自然月/年计算
                else -> {
                    val targetCal = Calendar.getInstance().apply { time = date }
                    val currentCal = Calendar.getInstance().apply { time = Date(currentTime) }

                    // 计算月份差（自然月）
                    val year1 = targetCal.get(Calendar.YEAR)
                    val year2 = currentCal.get(Calendar.YEAR)
                    val month1 = targetCal.get(Calendar.MONTH)
                    val month2 = currentCal.get(Calendar.MONTH)
                    // Counts whole calendar months, less one when the current day of month is
                    // earlier. December of year Y to a later day in January of Y+2 gives 13, shown as "2年前".
                    val monthDiff = (year2 - year1) * 12 + (month2 - month1) -
                        if (currentCal.get(Calendar.DAY_OF_MONTH) < targetCal.get(Calendar.DAY_OF_MONTH)) 1 else 0

                    // Zero means less than one whole calendar month. For example, the 15th to the
                    // 14th of the next month gives 1 - 1 = 0 and falls back to the day count.
                    if (monthDiff == 0) {
                        "${(diff / day)}天前"
                    } else if (monthDiff < 12) {
                        "${monthDiff}个月前"
                    } else {
                        "${year2 - year1}年前"
                    }
                }
            }

        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 处理时间戳字符串（无分隔符，如 "1767531614000"）转相对时间
     * @param timestampStr 系统时间戳字符串（单位：毫秒）
     * @return 相对时间字符串
     */
    fun getTimeAgoByTimestamp(timestampStr: String?): String {
        // Reads the text as epoch milliseconds. Unlike the two methods above, it shows a gap of
        // one hour to one day as the target's clock time instead of hours.
        if (timestampStr.isNullOrEmpty()) return ""

        try {
            // 1. 转换为long类型时间戳（毫秒）
            val targetTime = timestampStr.toLong()
            val currentTime = System.currentTimeMillis()
            var diff = currentTime - targetTime
            diff = if (diff < 0) 0 else diff

            // 2. 时间单位常量（毫秒）
            val minute = 60 * 1000L
            val hour = minute * 60
            val day = hour * 24
            val month = 30 * day // 简化计算：1个月≈30天

            // 3. 按时间差返回不同格式
            return when {
                // 1小时内：返回"刚刚"或"x分钟前"
                diff < hour -> {
                    if (diff < minute) "刚刚"
                    else "${(diff / minute)}分钟前"
                }

                // 1小时-24小时：返回"HH:mm"（08:20格式）
                diff < day -> {
                    // A new formatter is built on each call in the default zone, so the result is
                    // the target moment's local time, such as 08:20.
                    val sdf = SimpleDateFormat("HH:mm", Locale.CHINA)
                    sdf.format(Date(targetTime))
                }

                // 24小时-30天：返回"x天前"（3天前）
                diff < month -> {
                    "${(diff / day)}天前"
                }

                // 30天以上：返回"x个月前"或"x年前"（2个月前 / 1年前）
                else -> {
                    // Reached only from 30 days on, and both calendars use the default zone.
                    val targetCal = Calendar.getInstance().apply { this.time = Date(targetTime) }
                    val currentCal = Calendar.getInstance().apply { this.time = Date(currentTime) }

                    val year1 = targetCal.get(Calendar.YEAR)
                    val year2 = currentCal.get(Calendar.YEAR)
                    val month1 = targetCal.get(Calendar.MONTH)
                    val month2 = currentCal.get(Calendar.MONTH)

                    // Only the year and month fields count here, not the day of month. A target
                    // late in one month and a current time early in the month after next give 2,
                    // even when little over 30 days have passed.
                    val monthDiff = (year2 - year1) * 12 + (month2 - month1)
                    // Zero can still occur past 30 days within a 31-day month, e.g. from the 1st
                    // to the 31st, which gives 30天前.
                    if (monthDiff == 0) "${(diff / day)}天前"
                    else if (monthDiff < 12) "${monthDiff}个月前"
                    else "${year2 - year1}年前"
                }
            }

        } catch (e: NumberFormatException) {
            // 时间戳格式异常（非数字）
            e.printStackTrace()
            return ""
        }
    }
}
