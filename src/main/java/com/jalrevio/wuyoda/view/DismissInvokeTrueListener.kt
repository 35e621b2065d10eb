package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.app.AlertDialog as k0

class DismissInvokeTrueListener(
    private val dialog: k0,
    private val callback: (value: Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed before the callback, which always receives true.
        dialog.dismiss()
        callback.invoke(true)
    }
}
