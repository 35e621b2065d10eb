/*
 * Wraps a lambda as a RequestCallback, so each AddAddressEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.AddAddressEntity

class AddAddressCallback(val callback: (AddAddressEntity) -> Unit) : RequestCallback<AddAddressEntity> {
    override fun b(entity: AddAddressEntity) {
        callback.invoke(entity)
    }
}
