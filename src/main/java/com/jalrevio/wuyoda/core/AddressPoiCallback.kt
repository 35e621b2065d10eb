/*
 * Wraps a lambda as a RequestCallback, so each AddressPoiEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.AddressPoiEntity

class AddressPoiCallback(val callback: (AddressPoiEntity) -> Unit) : RequestCallback<AddressPoiEntity> {
    override fun b(entity: AddressPoiEntity) {
        callback.invoke(entity)
    }
}
