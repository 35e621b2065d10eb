package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.BottomSheetDialog as j90

class ButtonResultListener(private val callback: RequestCallback<Int>, private val dialog: j90) : View.OnClickListener {

    override fun onClick(view: View) {
        // Passes the clicked view's id, then closes the dialog for any button.
        callback.b(view.id)
        dialog.dismiss()
    }
}
