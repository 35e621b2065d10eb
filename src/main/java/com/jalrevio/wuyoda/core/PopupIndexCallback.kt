package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.PopupIndexEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class PopupIndexCallback(val callback: (PopupIndexEntity?) -> Unit) : b90<PopupIndexEntity> {
    override fun b(entity: PopupIndexEntity?) {
        callback.invoke(entity)
    }
}
