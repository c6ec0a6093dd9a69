/*
 * Sends bank account authorization requests through one of two services and maps each reply to a
 * BankAuthorizationResult. The two public request methods build the same API request and share the
 * same success and failure mapping. They differ only in the service they use,
 * checkpointRestService or paymentGatewayService. Errors never reach the caller: an HTTP error
 * whose body parses as an authorization response becomes a Failure with that response's errors.
 * Any other error becomes a Failure with the generic message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationRequest
import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationResponse
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getErrorResponse
import com.dranoza.dranoza.events.bankauthorization.BankAuthorizationRequest
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import rx.Observable

@Singleton
class BankAuthorizationRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {
    fun requestBankAuthorizationData(request: BankAuthorizationRequest): Observable<BankAuthorizationResult> {
        return restAdapterHelper.checkpointRestService
            .authorizeBankAccount(ApiBankAuthorizationRequest(request))
            .map { response -> getSuccess(response) }
            .onErrorReturn { error -> getFailure(error) }
    }

    /**
     * Same flow as the method above, sent through paymentGatewayService instead.
     */
    fun requestBankAuthorizationDataWithToken(request: BankAuthorizationRequest): Observable<BankAuthorizationResult> {
        return restAdapterHelper.paymentGatewayService
            .authorizeBankAccount(ApiBankAuthorizationRequest(request))
            .map { response -> getSuccess(response) }
            .onErrorReturn { error -> getFailure(error) }
    }

    private fun getSuccess(response: ApiBankAuthorizationResponse): BankAuthorizationResult {
        return BankAuthorizationResult.Success(response.toModel())
    }

    /**
     * Public entry to the error mapping, which returns a result value and does not throw.
     */
    fun getFailure(error: Throwable) = getReasonFromError(error)

    private fun getReasonFromError(e: Throwable): BankAuthorizationResult {

        // Attempt to read full error message, otherwise provide generic message
        return if (e is HttpException) {
            // Reads the HTTP error body as the same response type; a null result falls through to
            // the generic message.
            val errorResponse = e.getErrorResponse(ApiBankAuthorizationResponse::class.java)
            errorResponse?.let {
                // A Failure carries either the parsed errors or the generic message, and the other
                // field is null.
                BankAuthorizationResult.Failure(it.toModel().errors, null)
            }
                ?: BankAuthorizationResult.Failure(null, resourceHelper.genericFailureMessage)
        } else {
            BankAuthorizationResult.Failure(null, resourceHelper.genericFailureMessage)
        }
    }
}
