/*
 * Closes the given AlertDialog whatever view was clicked, even when that view is null.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 对话框关闭
 */
class CloseDialogListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
