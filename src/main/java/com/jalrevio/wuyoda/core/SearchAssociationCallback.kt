package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.SearchAssociationEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class SearchAssociationCallback(val callback: (SearchAssociationEntity?) -> Unit) : b90<SearchAssociationEntity> {
    override fun b(entity: SearchAssociationEntity?) {
        callback.invoke(entity)
    }
}
