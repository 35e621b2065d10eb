package com.jalrevio.wuyoda.view

import androidx.BaseRecyclerAdapter
import androidx.CheckableListAdapter
import com.jalrevio.wuyoda.R

/**
 * A checkable string adapter whose f returns R.layout.text for every view type, and whose q leaves
 * the holder untouched.
 */
class StringItemAdapter : CheckableListAdapter<String>() {
    override fun f(viewType: Int): Int {
        return R.layout.text
    }

    override fun q(
        holder: BaseRecyclerAdapter.a_2,
        selected: Boolean,
        item: String?,
        position: Int,
    ) {
    }
}
