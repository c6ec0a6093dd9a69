/*
 * Carries the parameters of a payment verify call in the adyen repository package as one immutable
 * value.
 */
package com.dranoza.dranoza.api.repositories.adyen

/**
 * Every property is a nullable val defaulting to null, so callers set only the fields they need by
 * named arguments, and copy() yields variants.
 */
data class VerifyRequest(
    val countryIso: String? = null,
    val currencyIso: String? = null,
    val shopperReference: String? = null,
    val paymentMethod: PaymentMethod? = null,
    val billingAddress: BillingAddress? = null,
    val shopperEmail: String? = null,
    val shopperIP: String? = null,
    val shopperInteraction: String? = null,
    val recurringProcessingModel: String? = null,
    val storePaymentMethod: Boolean? = null,
    val channel: String? = null,
    val browserInfo: BrowserInfo? = null,
    val origin: String? = null,
    val returnUrl: String? = null
)
