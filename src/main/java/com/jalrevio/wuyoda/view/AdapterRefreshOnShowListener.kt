package com.jalrevio.wuyoda.view

import android.content.DialogInterface
import androidx.fk

class AdapterRefreshOnShowListener(
    private val adapter: fk,
) : DialogInterface.OnShowListener {
    /**
     * Refreshes every row each time the dialog is shown, not only the first time.
     */
    override fun onShow(dialog: DialogInterface?) {
        adapter.notifyDataSetChanged()
    }
}
