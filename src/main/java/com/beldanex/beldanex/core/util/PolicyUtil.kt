/*
 * Runs the caller's onAgree only once consent is stored in CacheConfig.isAgree. Until then it
 * shows a dialog whose text has two tappable spans opening AgreementActivity. Its two buttons
 * either store consent and continue, or close the dialog and finish the activity.
 */
package com.beldanex.beldanex.core.util

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.databinding.DialogAgreementBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt

/**
 * 隐私政策弹窗：已同意时直接继续，否则同意后才继续，不同意退出
 */
object PolicyUtil {

    fun showPolicyDialog(activity: AppCompatActivity, onAgree: () -> Unit) {
        if (CacheConfig.isAgree) {
            onAgree()
            return
        }
        val bind = DialogAgreementBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity).apply {
            setContentView(bind.root)
            // Not cancelable, so back presses and outside taps do nothing; the only ways out are
            // the two buttons.
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Must be set for the HighlightSpan click handlers in agreeText to receive taps.
        bind.agreeText.movementMethod = ClickableMovementMethod.getInstance()
        bind.agreeText.text = activity.getString(R.string.agreement_tips)
            .replaceSpan(activity.getString(R.string.login_9)) {
                HighlightSpan(getColorExt(R.color.colorPrimary)) {
                    AgreementActivity.start("用户协议")
                }
            }
            .replaceSpan(activity.getString(R.string.login_10)) {
                HighlightSpan(getColorExt(R.color.colorPrimary)) {
                    AgreementActivity.start("隐私政策")
                }
            }
        bind.dialogCancel.clickNoRepeat {
            dialog.dismiss()
            activity.finish()
        }
        bind.dialogConfirm.clickNoRepeat {
            // Stored before dismiss and onAgree, so any later call takes the early return above
            // without building a dialog.
            CacheConfig.isAgree = true
            dialog.dismiss()
            onAgree()
        }
        dialog.show()
    }
}
