package com.jalrevio.wuyoda.view

import androidx.i70
import androidx.l70
import com.jalrevio.wuyoda.R

class StringItemAdapter : l70<String>() {
    override fun f(viewType: Int): Int {
        return R.layout.text
    }

    /**
     * Binds nothing, so rows show only what R.layout.text itself provides.
     */
    override fun q(
        holder: i70.a_2,
        selected: Boolean,
        item: String?,
        position: Int,
    ) {
    }
}
