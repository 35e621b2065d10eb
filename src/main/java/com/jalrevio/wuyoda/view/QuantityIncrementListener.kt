/*
 * Raises the shown quantity by one up to maxQuantity, which is parsed as Int on each click; at the
 * limit it shows the quantity_greater toast instead.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.Function2
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.utils.ToastUnits

/**
 * 加数量按钮点击监听
 */
class QuantityIncrementListener(private val productNumber: AppCompatTextView,
                                private val maxQuantity: String,
                                private val callback: Function2<Int, Boolean, *>) : View.OnClickListener {

    override fun onClick(view: View) {
        val number = productNumber.text.toString().toInt()
        if (number < maxQuantity.toInt()) {
            productNumber.text = (number + 1).toString()
        } else {
            ToastUnits.showShortResToast(R.string.quantity_greater)
        }
        // The callback fires with false after every click, even when the limit blocked the change;
        // for example, 5 shown with maxQuantity "5" shows the toast and reports 5.
        callback.invoke(productNumber.text.toString().toInt(), false)
    }
}
