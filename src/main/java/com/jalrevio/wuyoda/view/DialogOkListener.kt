/*
 * Dismisses the alert dialog, then invokes the Function1 callback with true on every click.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import kotlin.Function1
import androidx.appcompat.app.AlertDialog

class DialogOkListener(private val dialog: AlertDialog, private val callback: Function1<Boolean, *>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        callback.invoke(true)
    }
}
