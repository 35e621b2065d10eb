package com.jalrevio.wuyoda.view

import androidx.b90
import androidx.f80
import com.jalrevio.wuyoda.entity.SelectAreaListEntity

class AreaListCallback(private val target: f80) :
    b90<SelectAreaListEntity> {
    override fun b(value: SelectAreaListEntity?) {
        // A null value or any code other than 200 is dropped without notice.
        if (value != null && value.code == 200) {
            target.m(value.data)
        }
    }
}
