/*
 * Dismisses the dialog first, then invokes the lambda with true; the clicked view is ignored.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissInvokeTrueListener(
    private val dialog: AlertDialog,
    private val callback: (value: Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.invoke(true)
    }
}
