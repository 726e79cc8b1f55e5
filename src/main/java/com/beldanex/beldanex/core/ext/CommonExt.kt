/*
 * Helpers that write a masked phone number into a TextView and open the system chooser to share
 * plain text.
 */
package com.beldanex.beldanex.core.ext

import android.content.Context
import android.content.Intent
import android.widget.TextView

/**
 * 隐私手机号：138****1234，不是11位手机号时显示 "-"
 */
fun TextView.setPhonePrivacy(phone: String?) {
    text = phone.toPhonePrivacy()
}

/**
 * Required because this function and the extension would otherwise compile to the same JVM
 * signature.
 */
@JvmName("setPhonePrivacyOf")
fun setPhonePrivacy(view: TextView, phone: String?) = view.setPhonePrivacy(phone)

/**
 * 调用系统分享文本
 */
fun Context.shareTextToSystem(text: String, title: String? = null) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
