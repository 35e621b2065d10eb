package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.BottomSheetDialog
import com.jalrevio.wuyoda.R

class ButtonIdClickListener(
    private val callback: RequestCallback<Int>,
    private val bottomSheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // WeChat and Moments report their id and leave the sheet open; any other view (cancel)
        // dismisses it.
        when (v.id) {
            R.id.weChat, R.id.weChatMoments -> {
                callback.b(v.id)
            }
            else -> {
                bottomSheet.dismiss()
            }
        }
    }
}
