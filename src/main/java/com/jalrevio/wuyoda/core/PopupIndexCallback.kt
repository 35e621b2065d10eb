/*
 * Wraps a lambda as a RequestCallback that forwards each PopupIndexEntity given to b, including
 * null.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.PopupIndexEntity

class PopupIndexCallback(val callback: (PopupIndexEntity?) -> Unit) : RequestCallback<PopupIndexEntity> {
    override fun b(entity: PopupIndexEntity?) {
        callback.invoke(entity)
    }
}
