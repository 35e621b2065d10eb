/*
 * On a click from submitOrder, passes the number shown in productNumber and true to the callback,
 * then dismisses the bottom sheet.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.BottomSheetDialog
import kotlin.Function2
import com.jalrevio.wuyoda.R

/**
 * 确认按钮点击监听
 */
class QuantityConfirmListener(private val callback: Function2<Int, Boolean, *>,
                              private val productNumber: AppCompatTextView,
                              private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.submitOrder) {
            // The shown text must parse as Int; otherwise toInt throws and the dialog stays open.
            callback.invoke(productNumber.text.toString().toInt(), true)
            dialog.dismiss()
        }
    }
}
