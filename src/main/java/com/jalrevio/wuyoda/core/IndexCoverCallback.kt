/*
 * Wraps a lambda as a RequestCallback, so each IndexCoverEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.IndexCoverEntity

class IndexCoverCallback(val callback: (IndexCoverEntity) -> Unit) : RequestCallback<IndexCoverEntity> {
    override fun b(entity: IndexCoverEntity) {
        callback.invoke(entity)
    }
}
