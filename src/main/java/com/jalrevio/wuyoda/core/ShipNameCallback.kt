package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.ShipNameEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class ShipNameCallback(val callback: (ShipNameEntity) -> Unit) : b90<ShipNameEntity> {
    override fun b(entity: ShipNameEntity) {
        callback.invoke(entity)
    }
}
