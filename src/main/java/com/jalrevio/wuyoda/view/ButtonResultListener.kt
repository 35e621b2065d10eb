/*
 * Passes the clicked view's id to the callback through b, then dismisses the bottom sheet dialog.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.BottomSheetDialog

class ButtonResultListener(private val callback: RequestCallback<Int>, private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.b(view.id)
        dialog.dismiss()
    }
}
