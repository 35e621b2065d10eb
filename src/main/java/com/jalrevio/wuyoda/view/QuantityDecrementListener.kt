/*
 * Lowers the shown quantity by one but never below 1, then reports the shown value and false to
 * the callback.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.Function2

/**
 * 减数量按钮点击监听
 */
class QuantityDecrementListener(private val productNumber: AppCompatTextView,
                                private val callback: Function2<Int, Boolean, *>) : View.OnClickListener {

    override fun onClick(view: View) {
        val number = productNumber.text.toString().toInt()
        // At 1 the text stays 1, yet the callback below still fires with 1.
        if (number > 1) {
            productNumber.text = (number - 1).toString()
        }
        callback.invoke(productNumber.text.toString().toInt(), false)
    }
}
