/*
 * Request body that carries a single required, non-null threeDSResult string.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class PaymentDetailsRequest(
    val threeDSResult: String
)
