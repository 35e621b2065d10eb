package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.AddressPoiEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class AddressPoiCallback(val callback: (AddressPoiEntity) -> Unit) : b90<AddressPoiEntity> {
    override fun b(entity: AddressPoiEntity) {
        callback.invoke(entity)
    }
}
