/*
 * On click, the AlertDialog is dismissed before true is passed to the callback's b.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog

class DismissTrueClickListener(
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.b(true)
    }
}
