/*
 * Wraps the bridge REST service's payment calls and converts each network CallResult into a Result
 * with Success and Failure cases, so callers get either data or a message. The two payment-method
 * lookups return the response body unchanged. The payment, verification and detail calls all go
 * through parsePayments, which also maps the API response to a model. On every failure path, the
 * resource helper's generic message is used when no other message is available.
 */
package com.dranoza.dranoza.api.repositories

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.dranoza.dranoza.api.bridge.ApiPaymentDetailsRequestBody
import com.dranoza.dranoza.api.bridge.ApiPaymentRequestBody
import com.dranoza.dranoza.api.bridge.ApiPaymentsResponse
import com.dranoza.dranoza.api.bridge.ApiVerifyPaymentRequest
import com.dranoza.dranoza.api.repositories.adyen.PaymentMethodRequest
import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdyenRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {

    suspend fun fetchPaymentsMethods(paymentMethod: PaymentMethodRequest): Result<PaymentMethodsApiResponse> {
        val networkResult = restAdapterHelper.bridgeRestService.fetchPaymentMethods(paymentMethod)

        return when (networkResult) {
            is CallResult.Success -> {
                // A successful call with no body is still reported as a failure with the generic
                // message, so Success always carries data.
                networkResult.data?.let {
                    Result.Success(it)
                } ?: Result.Failure(resourceHelper.genericFailureMessage)
            }
            else -> {
                // Every non-success outcome lands here. When getMessage yields null, the generic
                // message takes its place.
                val message = networkResult.getMessage()
                Result.Failure(message ?: resourceHelper.genericFailureMessage)
            }
        }
    }

    /**
     * Follows fetchPaymentsMethods step for step, but calls the stored-payment-methods endpoint.
     */
    suspend fun fetchStoredPaymentMethods(
        storedPaymentMethodsRequest: PaymentMethodRequest
    ): Result<PaymentMethodsApiResponse> {
        val networkResult =
            restAdapterHelper.bridgeRestService.fetchStoredPaymentMethods(
                storedPaymentMethodsRequest
            )

        return when (networkResult) {
            is CallResult.Success -> {
                networkResult.data?.let {
                    Result.Success(it)
                } ?: Result.Failure(resourceHelper.genericFailureMessage)
            }
            else -> {
                val message = networkResult.getMessage()
                Result.Failure(message ?: resourceHelper.genericFailureMessage)
            }
        }
    }

    /**
     * Each of the three payment calls below sends its request body and hands the raw CallResult to
     * parsePayments for the shared mapping.
     */
    suspend fun recordPayment(paymentRequest: ApiPaymentRequestBody): Result<PaymentResponse> {
        val networkResult = restAdapterHelper.bridgeRestService.recordPayment(paymentRequest)
        return parsePayments(networkResult)
    }

    suspend fun verifyPayments(verifyPaymentRequest: ApiVerifyPaymentRequest): Result<PaymentResponse> {
        val networkResult = restAdapterHelper.bridgeRestService.verifyPayments(verifyPaymentRequest)
        return parsePayments(networkResult)
    }

    suspend fun fetchPaymentsDetails(paymentDetailsRequest: ApiPaymentDetailsRequestBody): Result<PaymentResponse> {
        val networkResult =
            restAdapterHelper.bridgeRestService.fetchPaymentDetail(paymentDetailsRequest)
        return parsePayments(networkResult)
    }

    private fun parsePayments(networkResult: CallResult<ApiPaymentsResponse>): Result<PaymentResponse> {
        return if (networkResult is CallResult.Success) {
            // toModel runs only on a non-null body and converts the API response into the
            // PaymentResponse model.
            networkResult.data?.let {
                Result.Success(it.toModel())
            } ?: Result.Failure(resourceHelper.genericFailureMessage)
        } else {
            // Applies the same fallback rule as the payment-method lookups above.
            val message = networkResult.getMessage()
            Result.Failure(message ?: resourceHelper.genericFailureMessage)
        }
    }
}
