package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog as k0

class DismissDialogListener(private val dialog: k0) : View.OnClickListener {
    /**
     * Only dismisses; no caller is told of the click.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
