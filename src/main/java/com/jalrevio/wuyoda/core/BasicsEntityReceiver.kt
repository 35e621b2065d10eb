/*
 * Wraps a lambda as a RequestCallback that passes each BasicsEntity given to b, including null, to
 * it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.BasicsEntity

class BasicsEntityReceiver(val callback: (BasicsEntity?) -> Unit) : RequestCallback<BasicsEntity> {
    override fun b(entity: BasicsEntity?) {
        callback.invoke(entity)
    }
}
