/*
 * Dismisses the bottom sheet only when next_button or dialog_close is clicked; clicks from any
 * other view are ignored.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.BottomSheetDialog
import com.jalrevio.wuyoda.R

class DialogButtonDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.next_button -> dialog.dismiss()
            R.id.dialog_close -> dialog.dismiss()
        }
    }
}
