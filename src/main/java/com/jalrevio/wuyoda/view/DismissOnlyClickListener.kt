package com.jalrevio.wuyoda.view

import android.view.View
import androidx.BottomSheetDialog as j90

/**
 * Closes the dialog and reports nothing back; the clicked view is ignored.
 */
class DismissOnlyClickListener(private val dialog: j90) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
