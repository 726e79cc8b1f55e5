// Stands in for JetpackMvvm's view helpers (me.hgj.jetpackmvvm.ext.view): grid, textString, message dialogs and the loading dialog.
package me.hgj.jetpackmvvm.ext.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.hgj.jetpackmvvm.databinding.LayoutBaseLoadingViewBinding

fun RecyclerView.grid(count: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, count)
    return this
}

fun TextView.textString(): String = text.toString()

/** The one button runs positiveAction, then confirmClick. */
fun Activity.showDialogMessage(msg: String, positiveAction: () -> Unit = {}, confirmClick: () -> Unit = {}) {
    AlertDialog.Builder(this)
        .setTitle("温馨提示")
        .setMessage(msg)
        .setCancelable(false)
        .setPositiveButton("确定") { _, _ ->
            positiveAction()
            confirmClick()
        }
        .show()
}

fun Fragment.showDialogMessage(msg: String, positiveAction: () -> Unit = {}, confirmClick: () -> Unit = {}) =
    requireActivity().showDialogMessage(msg, positiveAction, confirmClick)

private var loadingDialog: Dialog? = null

/** Shows one loading dialog at a time; a second call only changes its message. */
fun Activity.showLoadingExt(message: String) {
    val shown = loadingDialog
    if (shown != null && shown.ownerActivity == this && shown.isShowing) {
        shown.findViewById<TextView>(me.hgj.jetpackmvvm.R.id.loadingMessage).text = message
        return
    }
    hideLoading()
    if (isFinishing) return
    val bind = LayoutBaseLoadingViewBinding.inflate(LayoutInflater.from(this))
    bind.loadingMessage.text = message
    loadingDialog = Dialog(this).apply {
        ownerActivity = this@showLoadingExt
        setContentView(bind.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }
}

private fun hideLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Activity.dismissLoadingExt() = hideLoading()

fun Fragment.showLoadingExt(message: String) {
    activity?.showLoadingExt(message)
}

fun Fragment.dismissLoadingExt() = hideLoading()
