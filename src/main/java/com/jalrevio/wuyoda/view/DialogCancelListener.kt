package com.jalrevio.wuyoda.view

import android.view.View
import androidx.gz0
import androidx.k0

class DialogCancelListener(private val dialog: k0, private val callback: gz0<Boolean, *>) : View.OnClickListener {

    /**
     * Closes the dialog, then reports false as the cancel result.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        callback.invoke(false)
    }
}
