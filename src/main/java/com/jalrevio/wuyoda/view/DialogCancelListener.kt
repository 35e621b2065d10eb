package com.jalrevio.wuyoda.view

import android.view.View
import kotlin.Function1 as gz0
import androidx.appcompat.app.AlertDialog as k0

class DialogCancelListener(private val dialog: k0, private val callback: gz0<Boolean, *>) : View.OnClickListener {

    /**
     * Closes the dialog, then reports false as the cancel result.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        callback.invoke(false)
    }
}
