/*
 * Wraps a lambda as a RequestCallback, so each CouponIndexEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.CouponIndexEntity

class CouponIndexCallback(val callback: (CouponIndexEntity) -> Unit) : RequestCallback<CouponIndexEntity> {
    override fun b(entity: CouponIndexEntity) {
        callback.invoke(entity)
    }
}
