/*
 * Dismisses the dialog and then passes false to callback.b; the clicked view is not consulted.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DismissCancelListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(false)
    }
}
