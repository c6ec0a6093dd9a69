/*
 * Request for stored payment methods; only the country ISO code is required.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class StoredPaymentMethodsRequest(
    val countryIso: String,
    val processorReference: String? = null,
    val processorToken: String? = null
)
