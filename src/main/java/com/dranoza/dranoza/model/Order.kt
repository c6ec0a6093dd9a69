/*
 * A serializable order made of a date and lists of items, credits and payments, with one shared
 * empty MISSING instance.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

class Order(val orderDate: String?,
            val orderItems: List<OrderItem>,
            val creditItems: List<CreditItem>,
            val paymentItems: List<PaymentItem>): Serializable {
    companion object OrderType {
        @JvmField
        val MISSING = Order(null, emptyList(), emptyList(), emptyList())
    }
    /**
     * Credits and payments are ignored, so MISSING counts as missing, and so does any undated
     * order with no items.
     */
    val isMissing get() = orderDate == null && orderItems.isEmpty()
}
