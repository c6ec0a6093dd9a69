/*
 * Outcome of fetching stored payment methods: a PaymentMethodsApiResponse, the same type as the
 * plain fetch result, or a failure text.
 */
package com.dranoza.dranoza.api.repositories

import com.adyen.checkout.components.model.PaymentMethodsApiResponse

sealed class AdyenRepositoryFetchStoredPaymentMethodsResult {
    data class Success(val response: PaymentMethodsApiResponse) : AdyenRepositoryFetchStoredPaymentMethodsResult()
    data class Failure(val reason: String) : AdyenRepositoryFetchStoredPaymentMethodsResult()
}
