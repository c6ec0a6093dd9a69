/*
 * Groups the offered and stored payment methods; either list may be null.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class PaymentMethodResponse(
    var paymentMethods: List<PaymentMethodOut>? = null,
    var storedPaymentMethods: List<StoredPaymentMethod>? = null
)
