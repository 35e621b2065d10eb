/*
 * Closes the dialog, then hands true to callback.b; the view argument, possibly null, is unused.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DismissWithTrueListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(true)
    }
}
