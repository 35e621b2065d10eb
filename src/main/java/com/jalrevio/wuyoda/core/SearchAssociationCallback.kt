/*
 * Wraps a lambda as a RequestCallback that forwards each SearchAssociationEntity given to b
 * unchanged, null included, so the lambda must handle null.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.SearchAssociationEntity

class SearchAssociationCallback(val callback: (SearchAssociationEntity?) -> Unit) : RequestCallback<SearchAssociationEntity> {
    override fun b(entity: SearchAssociationEntity?) {
        callback.invoke(entity)
    }
}
