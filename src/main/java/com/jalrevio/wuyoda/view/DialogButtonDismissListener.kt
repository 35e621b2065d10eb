package com.jalrevio.wuyoda.view

import android.view.View
import androidx.BottomSheetDialog as j90
import com.jalrevio.wuyoda.R

class DialogButtonDismissListener(private val dialog: j90) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only the submit and close views dismiss the dialog; any other id is ignored.
        when (view.id) {
            R.id.next_button -> dialog.dismiss()
            R.id.dialog_close -> dialog.dismiss()
        }
    }
}
