/*
 * Keeps the exchange button enabled only while the watched input holds text.
 */
package com.jalrevio.wuyoda.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView

/**
 * 输入框文本监听器 - 更新兑换按钮状态
 */
class ExchangeTextWatcher(private val exchangeButton: AppCompatTextView) : TextWatcher {

    /**
     * Checked on every change, so clearing the field disables the button; null and empty text both
     * count as empty. The other two callbacks do nothing.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        exchangeButton.setEnabled(!TextUtils.isEmpty(charSequence))
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
