/*
 * Reports the clicked view's id through callback.b, then dismisses the bottom sheet, whichever
 * view was clicked.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.BottomSheetDialog

class CallbackIdThenDismissListener(
    private val callback: RequestCallback<Int>,
    private val bottomSheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The id goes out before the sheet closes.
        callback.b(v.id)
        bottomSheet.dismiss()
    }
}
