/*
 * Payment-method request in which countryIso is the only required field; channel defaults to
 * ANDROID and the rest default to null.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class PaymentMethodRequest(
    val countryIso: String,
    val processorReference: String? = null,
    val processorToken: String? = null,
    val channel: String = "ANDROID",
    val chargeType: String? = null,
    val currencyIso: String? = null
)
