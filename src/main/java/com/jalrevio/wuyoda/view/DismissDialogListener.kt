/*
 * Click handler whose only action is to dismiss the AlertDialog it was built with.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
