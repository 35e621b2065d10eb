package com.jalrevio.wuyoda.view

import android.view.View
import androidx.gz0
import androidx.k0

class DialogOkListener(private val dialog: k0, private val callback: gz0<Boolean, *>) : View.OnClickListener {

    /**
     * Closes the dialog, then reports true as the confirm result.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        callback.invoke(true)
    }
}
