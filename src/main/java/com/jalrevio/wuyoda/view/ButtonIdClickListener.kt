package com.jalrevio.wuyoda.view

import android.view.View
import androidx.b90
import androidx.j90
import com.jalrevio.wuyoda.R

class ButtonIdClickListener(
    private val callback: b90<Int>,
    private val bottomSheet: j90
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Confirm and cancel report their id and leave the sheet open; any other view dismisses
        // it.
        when (v.id) {
            R.id.confirm, R.id.cancel -> {
                callback.b(v.id)
            }
            else -> {
                bottomSheet.dismiss()
            }
        }
    }
}
