/*
 * Dismisses the dialog, then passes true to callback.b, regardless of which view was clicked.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DismissConfirmListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(true)
    }
}
