/*
 * Any click simply dismisses the bottom sheet, with no callback.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.BottomSheetDialog

class DismissOnlyClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
