/*
 * Passes the data of a non-null SelectAreaListEntity whose code is 200 on to target.m.
 */
package com.jalrevio.wuyoda.view

import androidx.RequestCallback
import androidx.AreaListAdapter
import com.jalrevio.wuyoda.entity.SelectAreaListEntity

class AreaListCallback(private val target: AreaListAdapter) :
    RequestCallback<SelectAreaListEntity> {
    override fun b(value: SelectAreaListEntity?) {
        // Any other response is ignored.
        if (value != null && value.code == 200) {
            target.m(value.data)
        }
    }
}
