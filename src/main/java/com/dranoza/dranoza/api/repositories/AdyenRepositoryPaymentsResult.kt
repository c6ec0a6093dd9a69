/*
 * Outcome of a payments call: this package's own PaymentResponse on success, or a text reason on
 * failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse

sealed class AdyenRepositoryPaymentsResult {
    data class Success(val response: PaymentResponse) : AdyenRepositoryPaymentsResult()
    data class Failure(val reason: String) : AdyenRepositoryPaymentsResult()
}
