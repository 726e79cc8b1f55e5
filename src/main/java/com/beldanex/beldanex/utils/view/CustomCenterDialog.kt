/*
 * Shows a centered, wrap-content dialog with a title and a confirm button. Below the title it
 * shows either a message or, when isAgreement is set, a cancel button plus two links that open
 * AgreementActivity. onCreate inflates dialog_custom, fills the views in initViews and then styles
 * the window. In both modes the confirm button runs confirmListener before dismissing.
 */
package com.beldanex.beldanex.utils.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.ui.AgreementActivity

import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

/**
 * content is shown only in plain mode and is ignored when isAgreement is true, while title shows
 * in both modes.
 */
class CustomCenterDialog(
    context: Context,
    private val title: String = "温馨提示",
    private val content: String,
    private val confirmListener: () -> Unit,
    private val isAgreement: Boolean = false
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom)
        initViews()
        setupDialogStyle()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tvTitle).text = title

        if (isAgreement) {
            findViewById<View>(R.id.btnCancel).toVisible()
            findViewById<View>(R.id.tvContent).toGone()
            findViewById<View>(R.id.llAgreement).toVisible()

            findViewById<View>(R.id.btnCancel).clickNoRepeat {
                dismiss()
            }
            // Only agreement mode relabels the confirm button; plain mode keeps the layout's own
            // text.
            findViewById<BLTextView>(R.id.btnSure).text = "同意"

            // Each link passes its own title string to AgreementActivity.start and leaves the
            // dialog open.
            findViewById<View>(R.id.tv1).clickNoRepeat {
                AgreementActivity.start("用户协议")
            }
            findViewById<View>(R.id.tv2).clickNoRepeat {
                AgreementActivity.start("隐私政策")
            }
        } else {
            findViewById<TextView>(R.id.tvContent).text = content

        }
        // This handler is set in both modes. The listener runs before dismiss, so it runs while
        // the dialog is still showing.
        findViewById<View>(R.id.btnSure).clickNoRepeat {
            confirmListener.invoke()
            dismiss()
        }
    }

    private fun setupDialogStyle() {
        // A transparent window background leaves the layout's own background as the visible shape,
        // and a dimAmount of 0.5 darkens the screen behind the dialog by half.
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.5f
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    // The dialog is never cancelable, whatever callers request
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(false)
    }

    override fun setCancelable(cancel: Boolean) {
        super.setCancelable(false)
    }
}
