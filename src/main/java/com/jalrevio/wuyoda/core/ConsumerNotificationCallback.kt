/*
 * Wraps a lambda as a RequestCallback, so each ConsumerNotificationEntity passed to b is handed
 * unchanged to the lambda.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.ConsumerNotificationEntity

class ConsumerNotificationCallback(val callback: (ConsumerNotificationEntity) -> Unit) : RequestCallback<ConsumerNotificationEntity> {
    override fun b(entity: ConsumerNotificationEntity) {
        callback.invoke(entity)
    }
}
