/*
 * Sends an account's billing-info update through the bridge REST service and turns the outcome
 * into a BillingInfoUpdateResult. Any emitted response maps to Success. Any error is caught by
 * onErrorReturn, so callers never see the stream fail, and it becomes a Failure. An HTTP error
 * whose body parses into a response with errors passes those errors on; every other error carries
 * the generic failure message instead.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiBillingInfoUpdateRequestBody
import com.dranoza.dranoza.api.bridge.ApiBillingInfoUpdateResponse
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getErrorResponse
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.BillingInfoUpdateRequest
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import rx.Observable

@Singleton
class BillingInfoUpdateRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {

    fun requestBillingInfoUpdate(request: BillingInfoUpdateRequest): Observable<BillingInfoUpdateResult> {
        return restAdapterHelper.bridgeRestService
            .updateBillingInfo(request.accountId, ApiBillingInfoUpdateRequestBody(request))
            .map { getSuccess() }
            .onErrorReturn { getFailure(it) }
    }

    private fun getSuccess(): BillingInfoUpdateResult {
        return BillingInfoUpdateResult.Success
    }

    private fun getFailure(error: Throwable): BillingInfoUpdateResult {
        return getReasonFromError(error)
    }

    private fun getReasonFromError(error: Throwable): BillingInfoUpdateResult {
        // Only an HttpException has an error body to parse; network or parsing exceptions go
        // straight to the generic message.
        if (error is HttpException) {
            val apiResponse = getApiBillingInfoUpdateResponse(error)
            // A non-null errors list, even an empty one, is returned with a null reason; a missing
            // body or missing errors falls through to the generic message.
            if (apiResponse?.errors != null) {
                return BillingInfoUpdateResult.Failure(apiResponse.errors, null)
            }
        }
        return BillingInfoUpdateResult.Failure(null, resourceHelper.getGenericFailureMessage())
    }

    private fun getApiBillingInfoUpdateResponse(error: HttpException): ApiBillingInfoUpdateResponse? {
        return error.getErrorResponse(ApiBillingInfoUpdateResponse::class.java)
    }
}
