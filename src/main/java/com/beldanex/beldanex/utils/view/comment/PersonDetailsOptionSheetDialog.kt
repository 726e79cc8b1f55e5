/*
 * Shows a bottom sheet with up to three options for a person and reports the chosen one through
 * onDismiss. The init block sets up the rows from type and showStatus, puts the binding into the
 * dialog and wires the clicks, so show() can be called right after construction. Each option
 * closes the sheet first and then passes 1, 2 or 3 to onDismiss. Closing the sheet in any other
 * way does not call onDismiss.
 */
package com.beldanex.beldanex.utils.view.comment

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.databinding.BottomPersonOptionBinding
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getDrawableExt

class PersonDetailsOptionSheetDialog(
    private val context: Context,
    private var type: Int,
    private var showStatus: Int,
    private val onDismiss: (type: Int) -> Unit
) {
    private val dialog = BottomSheetDialog(context)
    private val mBind: BottomPersonOptionBinding =
        BottomPersonOptionBinding.inflate(LayoutInflater.from(context))

    init {
        initView()
        initClick()
    }

    private fun initClick() {
        mBind.apply {
            tv1.clickNoRepeat {
                dialog.dismiss()
                onDismiss(1)
            }
            tv2.clickNoRepeat {
                dialog.dismiss()
                onDismiss(2)
            }
            tv3.clickNoRepeat {
                dialog.dismiss()
                onDismiss(3)
            }
        }
    }

    private fun initView() {
        // Option 1 is shown only when type is 1; any other type hides it.
        if (type == 1) {
            mBind.tv1.toVisible()
        } else {
            mBind.tv1.toGone()
        }
        // When showStatus is 1, tv2 gets the lock icon and the first label; any other value,
        // including 0, gets the unlock icon and the other label. The trailing spaces are part of
        // the text.
        if (showStatus == 1) {
            mBind.apply {
                tv2.text = "隐藏        "
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawableExt(R.mipmap.ic_lock), null, null, null
                )
            }
        } else {
            mBind.apply {
                tv2.text = "公开        "
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawableExt(R.mipmap.ic_unlock), null, null, null
                )
            }
        }
        // The content view is set only after the rows are configured.
        dialog.setContentView(mBind.root)
    }

    fun show() {
        dialog.show()
    }
}
