/*
 * Dismisses the alert dialog on any click and calls no callback.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissOnlyListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
