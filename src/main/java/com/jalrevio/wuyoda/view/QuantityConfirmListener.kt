package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.BottomSheetDialog as j90
import kotlin.Function2 as kz0
import com.jalrevio.wuyoda.R

/**
 * 确认按钮点击监听
 */
class QuantityConfirmListener(private val callback: kz0<Int, Boolean, *>,
                              private val productNumber: AppCompatTextView,
                              private val dialog: j90) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewId = view.id
        // Only view_sure acts: it reports the count with true, then closes the dialog.
        if (viewId == R.id.submitOrder) {
            callback.invoke(productNumber.text.toString().toInt(), true)
            dialog.dismiss()
        }
    }
}
