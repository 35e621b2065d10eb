package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog as k0

/**
 * 对话框关闭
 */
class CloseDialogListener(
    private val dialog: k0
) : View.OnClickListener {
    /**
     * Closes the dialog without reporting anything to a caller.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
