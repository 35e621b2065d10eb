/*
 * Click handler for a bottom sheet that holds a text field. The view with id submitOrder sends the
 * field's current text to the callback and then closes the sheet. Any other view wired to this
 * listener only closes the sheet and sends nothing.
 */
package com.jalrevio.wuyoda.view

import com.jalrevio.wuyoda.R
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.RequestCallback
import androidx.BottomSheetDialog

class ConfirmEditClickListener(
    private val callback: RequestCallback<String>,
    private val remakeEdit: AppCompatEditText,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            // confirm button: hand the entered text back before closing
            R.id.submitOrder -> {
                callback.b(remakeEdit.text.toString())
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
