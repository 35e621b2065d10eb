/*
 * Wraps a lambda as a RequestCallback, so each VersionEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.VersionEntity

class VersionCallback(val callback: (VersionEntity) -> Unit) : RequestCallback<VersionEntity> {
    override fun b(entity: VersionEntity) {
        callback.invoke(entity)
    }
}
