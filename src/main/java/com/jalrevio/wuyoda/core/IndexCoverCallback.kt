package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.IndexCoverEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class IndexCoverCallback(val callback: (IndexCoverEntity) -> Unit) : b90<IndexCoverEntity> {
    override fun b(entity: IndexCoverEntity) {
        callback.invoke(entity)
    }
}
