/*
 * Carries the values for a billing-details update: cardholder, card, token, address and
 * payment-processor references.
 */
package com.dranoza.dranoza.model

/**
 * Every property is nullable, but only expiryDate has a default, so callers must pass each other
 * argument, even if null. Being a data class, it derives equals, hashCode, copy and toString from
 * these properties.
 */
data class BillingInfoUpdateRequestBody(
        val accountHolderName: String?,
        val token: String?,
        val gatewayReferenceId: String?,
        val lastFour: String?,
        val expirationMonth: String?,
        val expirationYear: String?,
        val creditCardType: String?,
        val billingType: String?,
        val addressLineOne: String?,
        val municipality: String?,
        val region: String?,
        val postalCode: String?,
        val country: String?,
        val bankIdentificationNumber: String?,
        val processorReference: String?,
        val processorToken: String?,
        val expiryDate: String? = null
)
