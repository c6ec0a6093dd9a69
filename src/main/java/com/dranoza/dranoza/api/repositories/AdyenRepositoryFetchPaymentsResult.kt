/*
 * Outcome of fetching payment methods: the Adyen PaymentMethodsApiResponse on success, or only a
 * text reason on failure.
 */
package com.dranoza.dranoza.api.repositories

import com.adyen.checkout.components.model.PaymentMethodsApiResponse

sealed class AdyenRepositoryFetchPaymentsResult {
    data class Success(val response: PaymentMethodsApiResponse) : AdyenRepositoryFetchPaymentsResult()
    data class Failure(val reason: String) : AdyenRepositoryFetchPaymentsResult()
}
