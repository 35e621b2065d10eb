/*
 * Wraps a payment callback reply around its nested meta result.
 */
package com.jalrevio.wuyoda.entity

data class PayCallbackEntity(val meta: PayCallbackMeta)
