/*
 * Dismisses the alert dialog first, then reports true through the callback's b method on every
 * click.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DialogConfirmListener(private val dialog: AlertDialog, private val callback: RequestCallback<Boolean>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        callback.b(true)
    }
}
