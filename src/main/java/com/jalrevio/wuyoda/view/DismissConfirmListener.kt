package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog as k0

class DismissConfirmListener(
    private val dialog: k0,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Closed first, then the callback always hears true.
        dialog.dismiss()
        callback.b(true)
    }
}
