/*
 * On a click from submitOrder, sends the group's checked radio button id to the callback and
 * dismisses the bottom sheet.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import android.widget.RadioGroup
import androidx.RequestCallback
import androidx.BottomSheetDialog
import com.jalrevio.wuyoda.R

class RadioConfirmListener(private val callback: RequestCallback<Int>, private val group: RadioGroup,
                           private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.id == R.id.submitOrder) {
            // When no button is checked, the id is -1, and that value is passed on unchanged.
            callback.b(group.getCheckedRadioButtonId())
            dialog.dismiss()
        }
    }
}
