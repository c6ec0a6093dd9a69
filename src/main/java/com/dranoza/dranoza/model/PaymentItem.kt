/*
 * Describes one payment record whose fields are all nullable, with amount defaulting to zero; it
 * is Serializable so it can be passed as a whole.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

private const val PAYMENT_TYPE_REFUND = "C"

data class PaymentItem(
    val lastFour: String? = null,
    val amount: Float? = 0f,
    val cardType: String? = null,
    val creditCardId: String? = null,
    val paymentWalletType: PaymentType? = null,
    val currencyIso: String? = null,
    val creationDate: LocalDateTime? = null,
    val paymentType: String? = null,
) : Serializable {
    /**
     * True only when paymentType equals the refund code; a null or any other code gives false.
     */
    val isRefund: Boolean
        get() = paymentType == PAYMENT_TYPE_REFUND
}
