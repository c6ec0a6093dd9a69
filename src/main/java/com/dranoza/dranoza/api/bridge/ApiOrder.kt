/*
 * Turns an order payload into an Order model. toOrder first checks that orderDate is present, then
 * builds the order, credit and payment item lists from their nullable sources. A failed check is
 * logged and answered with Order.MISSING instead of being thrown.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.CreditItem
import com.dranoza.dranoza.model.Order
import com.dranoza.dranoza.model.OrderItem
import com.dranoza.dranoza.model.PaymentItem
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiOrder(
    @SerializedName("orderDate")
    private val orderDate: String? = null,
    @SerializedName("orderItems")
    private val orderItems: List<ApiOrderItem>? = null,
    @SerializedName("creditItems")
    private val creditItems: List<ApiCreditItem>? = null,
    @SerializedName("paymentItems")
    private val paymentItems: List<ApiPaymentItems>? = null
) {
    /**
     * A null or empty creditItems yields an empty list, never null.
     */
    private fun createCreditItemList():List<CreditItem>{
        val creditItemList = mutableListOf<CreditItem>()
        if (!creditItems.isNullOrEmpty()){
            for (creditItem in creditItems) {
                creditItemList.add(creditItem.toCreditItem())
            }
        }
        return creditItemList
    }

    private fun createOrderItemList():List<OrderItem> {
        val orderItemList = mutableListOf<OrderItem>()
        if (!orderItems.isNullOrEmpty()) {
            for (orderItem in orderItems) {
                // Each order item is given the parent orderDate, which validate has already
                // checked before toOrder builds the lists.
                orderItemList.add(orderItem.toOrderItem(orderDate))
            }
        }
        return orderItemList
    }

    private fun createPaymentItemList():List<PaymentItem>{
        val paymentItemList = mutableListOf<PaymentItem>()
        if (!paymentItems.isNullOrEmpty()){
            for (paymentItem in paymentItems) {
                paymentItemList.add(
                    paymentItem?.toPaymentItem() ?: PaymentItem()
                )
            }
        }

        return paymentItemList
    }

    private fun validate() {
        try {
            Validator(this).apply {
                checkForNullOrEmptyString(orderDate, "orderDate")
            }
        } catch (e: InvalidInstantiationException) {
            throw InvalidOrderInstantiationException(e)
        }
    }

    fun toOrder(loggingHelper: LoggingHelper): Order {
        return try {
            validate()
            Order(
                orderDate,
                createOrderItemList(),
                createCreditItemList(),
                createPaymentItemList()
            )
        } catch (e: InvalidInstantiationException) {
            // Any InvalidInstantiationException thrown during validation or item building is
            // logged here, and the MISSING sentinel comes back, so callers must test for it rather
            // than catch an error.
            loggingHelper.logException(e)
            Order.MISSING
        }
    }
}
