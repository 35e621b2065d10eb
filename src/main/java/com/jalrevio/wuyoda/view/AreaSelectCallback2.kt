/*
 * Works like AreaListCallback: only a non-null entity with code 200 has its data passed to
 * target.m.
 */
package com.jalrevio.wuyoda.view

import androidx.RequestCallback
import androidx.AreaListAdapter
import com.jalrevio.wuyoda.entity.SelectAreaListEntity

class AreaSelectCallback2(
    private val target: AreaListAdapter
) : RequestCallback<SelectAreaListEntity> {
    override fun b(value: SelectAreaListEntity?) {
        // Null or non-200 results are dropped.
        if (value != null && value.code == 200) {
            target.m(value.data)
        }
    }
}
