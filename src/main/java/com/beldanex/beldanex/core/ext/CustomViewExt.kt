/*
 * Kotlin extension helpers that set up Android views: refresh listeners, toolbars, pagers,
 * visibility, avatar loading and a tap-to-enlarge image popup. They also format text for times,
 * prices, unread badges and masked phone numbers. Each function acts only on its receiver and
 * arguments, with no shared state. Several of the formatters set an empty string or "-" where
 * input is null or cannot be parsed.
 */
package com.beldanex.beldanex.core.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.beldanex.beldanex.R
import com.beldanex.beldanex.utils.TimeAgoUtil
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.toHtml

/**
 * 描述　: Ui相关拓展类
 */

/**
 * @receiver 设置刷新监听
 */
fun SwipeRefreshLayout.onRefresh(
    onRefresh: () -> Unit,
) {
    setOnRefreshListener { onRefresh.invoke() }
}

/**
 * @receiver 初始化[Toolbar]
 */
fun Toolbar.init(titleStr: String = ""): Toolbar {
    // Clears any navigation icon so the bar shows only the title.
    navigationIcon = null
    title = titleStr
    return this
}

/**
 * @receiver 初始化[Toolbar]
 */
fun Toolbar.initClose(titleStr: String = "", backImg: Int = R.mipmap.ic_back,onBack: Toolbar.() -> Unit): Toolbar {
    // The title passes through toHtml, so markup in titleStr is rendered; onBack runs with this
    // toolbar as its receiver.
    title = titleStr.toHtml()
    setNavigationIcon(backImg)
    setNavigationOnClickListener { onBack.invoke(this) }
    return this
}

/**
 * @receiver 初始化[ViewPager2]
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // The adapter reads the list on every call, so createFragment and getItemCount follow the
    // list's current contents, and page positions follow the list's order.
    adapter = object : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
    return this
}

fun ViewPager2.initMain(
    fragment: Fragment
): ViewPager2 {
    // Swiping is turned off and up to five offscreen pages are kept; no adapter is set here, so
    // the caller must attach one.
    this.isUserInputEnabled = false
    this.offscreenPageLimit = 5
    return this
}

/**
 * 隐藏键盘
 */
fun Activity?.hideSoftKeyboard() {
    // Does nothing when the activity is null or no view holds focus, since the window token is
    // taken from the focused view.
    this?.let {
        it.currentFocus?.let { currentFocus ->
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * 隐藏
 */
fun View.toGone(){
    this.visibility = View.GONE
}

/**
 * 显示
 */
fun View.toVisible(){
    this.visibility = View.VISIBLE
}

/**
 * 不可见（保留占位）
 */
fun View.toInVisible(){
    this.visibility = View.INVISIBLE
}

fun ImageView.loadAvatar(path: String?, gender: Int) {
    // A given path is loaded rounded, with init1 as the fallback image; without a path, gender 1
    // picks init2 and every other value, 0 included, picks init1.
    if (path != null) {
        loadRound(path, 360, defaultImg = R.mipmap.init1)
    } else {
        when (gender) {
            0 -> {
                loadRound(R.mipmap.init1, 360)
            }
            1 -> {
                loadRound(R.mipmap.init2, 360)
            }
            else -> {
                loadRound(R.mipmap.init1, 360)
            }
        }
    }
}

@SuppressLint("SetTextI18n")
fun TextView.formatTime(time: String?){
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    if (time != null) {
        // Turns an ISO-8601 timestamp with an offset into the yyyy-MM-dd HH:mm:ss pattern, keeping
        // the timestamp's own offset; null or unparseable input leaves the view blank.
        text = try {
            OffsetDateTime.parse(time, isoFormatter).format(formatter)
        }catch (e:Exception){
            ""
        }
    }else{
        text = ""
    }
}

@SuppressLint("SetTextI18n")
fun TextView.dealWithTime(time: String?){
    text = TimeAgoUtil.getTimeAgoByCalendar(time)
}

@SuppressLint("SetTextI18n")
fun TextView.dealWithTimeAnswer(time: String?){
    text = "${TimeAgoUtil.getTimeAgoByCalendar(time)}    回复"
}


@SuppressLint("SetTextI18n")
fun TextView.dealWithTimestamp(time: String?){
    //时间戳
    text =  TimeAgoUtil.getTimeAgoByTimestamp(time)
}


@SuppressLint("SetTextI18n")
fun TextView.setPrice(price: Int){
    // Divides by 100 and drops the decimals when the result is whole: 1200 shows "12" and 1250
    // shows "12.50".
    val yuan = price / 100.0
    try {
        if (yuan % 1 == 0.00){
            text = String.format("%.0f",yuan)
        }else{
            text = String.format("%.2f",yuan)
        }
    }catch (e:Exception){
        text = "-"
    }
}

fun String?.toPhonePrivacy(defaultText: String = "-"): String {
    // Whitespace is stripped first, so "100 0000 0000" becomes "10000000000" and is masked to
    // "100****0000"; a null or non-matching value returns defaultText.
    val phone = this?.replace(Regex("\\s+"), "") ?: defaultText
    return if (phone.matches(Regex("^[1]\\d{10}$"))) {
        "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
    } else {
        defaultText
    }
}

/**
 * Reading returns the displayed text, which after a set is the masked form or "-", not the value
 * that was assigned.
 */
var TextView.phonePrivacy: String?
    get() = text?.toString()
    set(value) {
        val phone = value?.replace(Regex("\\s+"), "") ?: "-"
        text = if (phone.matches(Regex("^[1]\\d{10}$"))) {
            "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
        } else {
            "-"
        }
    }

@SuppressLint("SetTextI18n")
fun TextView.setUnRead(count: Int) {
    try {
        // A count of 0 hides the badge but keeps its space, and 1 to 99 show the number; any other
        // count, such as 150 or a negative, shows "99+".
        if (count == 0){
            text = ""
            toInVisible()
        }else if (count in 1..99){
            text = count.toString()
            toVisible()
        }else{
            text = "99+"
            toVisible()
        }
    }catch (e:Exception){
        text = ""
        toInVisible()
    }

}


@SuppressLint("SetTextI18n")
fun String.toChinese(): String{
    // Only the strings "1" to "10" map to a numeral; anything else, "0" or "11" included, returns
    // an empty string.
    return when(this){
        "1" -> "一"
        "2" -> "二"
        "3" -> "三"
        "4" -> "四"
        "5" -> "五"
        "6" -> "六"
        "7" -> "七"
        "8" -> "八"
        "9" -> "九"
        "10" -> "十"
        else -> ""
    }
}

@SuppressLint("SetTextI18n")
fun ImageView.clickShow(url: String){
    setOnClickListener {
        // Each click inflates a new full-screen, focusable popup; tapping either the enlarged
        // image or the view v dismisses it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_big_pic, null)
        val window = PopupWindow(
            view, ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT, true
        )
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        window.isOutsideTouchable = false
        window.isFocusable = true
        //获取视图id
        val iv = view.findViewById(R.id.ivPic) as ImageView?
        iv!!.clickNoRepeat {
            window.dismiss()
        }
        //加载大图
        iv.load(url)

        val v = view.findViewById<View>(R.id.v)
        v.clickNoRepeat {
            window.dismiss()
        }


        // This image view serves only to supply the window; the popup is centered on the screen.
        window.showAtLocation(this, Gravity.CENTER, 0, 0)

    }

}
