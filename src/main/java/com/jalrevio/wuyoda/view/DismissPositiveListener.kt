/*
 * Dismisses the dialog and then sends true through callback.b, ignoring which view fired the
 * click.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DismissPositiveListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(true)
    }
}
