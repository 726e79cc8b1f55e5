/*
 * Turns off dragging of the bottom sheet when the dialog shows, so the sheet cannot be swiped
 * away.
 */
package com.beldanex.beldanex.utils.view.comment

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Disables dragging of the bottom sheet once the dialog is shown.
 */
class CommentSheetShowListener(private val bottomSheetDialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The sheet is found by Material's design_bottom_sheet id; if it is absent, the behavior
        // is left unchanged.
        val view = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.isDraggable = false
        }
    }
}
