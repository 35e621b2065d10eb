package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog as k0

class DismissOnlyListener(private val dialog: k0) : View.OnClickListener {

    /**
     * Closes the dialog on any click and reports nothing.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
