package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.CommonUtils
import androidx.appcompat.app.AlertDialog

class EditConfirmListener(
    private val editText: AppCompatEditText,
    private val callback: (dialog: AlertDialog, editText: String) -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is not dismissed here but handed to the callback; if CommonUtils.validateFields is false, the
        // click does nothing.
        if (CommonUtils.validateFields(editText)) {
            callback.invoke(dialog, editText.text.toString())
        }
    }
}
