/*
 * Models a payment call's outcome as a sealed pair of cases, so a `when` over it needs no else
 * branch.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.dranoza.dranoza.api.bridge.ApiAction

sealed interface PaymentResponse {
    data class Success(
        val pspReference: String? = null,
        val resultCode: String? = null,
        val amount: Amount? = null,
        val merchantReference: String? = null,
        val additionalData: AdditionalData? = null,
        val action: ApiAction? = null,
        var postalCode: String? = null,
        var holderName: String? = null,
        var billingAddress: BillingAddress? = null
    ) : PaymentResponse

    /**
     * Singleton with no fields: a failure carries no cause or detail.
     */
    object Failure : PaymentResponse
}
