/*
 * Each time the dialog is shown, the vlayout adapter is told its data changed, so every row
 * rebinds.
 */
package com.jalrevio.wuyoda.view

import android.content.DialogInterface
import com.alibaba.android.vlayout.DelegateAdapter

class AdapterRefreshOnShowListener(
    private val adapter: DelegateAdapter,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        adapter.notifyDataSetChanged()
    }
}
