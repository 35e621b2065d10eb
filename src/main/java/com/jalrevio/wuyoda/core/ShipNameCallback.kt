/*
 * Wraps a lambda as a RequestCallback, so each ShipNameEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.ShipNameEntity

class ShipNameCallback(val callback: (ShipNameEntity) -> Unit) : RequestCallback<ShipNameEntity> {
    override fun b(entity: ShipNameEntity) {
        callback.invoke(entity)
    }
}
