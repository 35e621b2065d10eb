/*
 * Dismisses the AlertDialog first and then passes false to the callback's b on any click.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class CancelFalseClickListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(false)
    }
}
