package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.AddAddressEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class AddAddressCallback(val callback: (AddAddressEntity) -> Unit) : b90<AddAddressEntity> {
    override fun b(entity: AddAddressEntity) {
        callback.invoke(entity)
    }
}
