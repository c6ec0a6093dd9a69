/*
 * Wraps the bridge REST service's wallet calls for removing a card, choosing the default card and
 * enabling backup payments, and converts each CallResult into the app's Result. UI request objects
 * are first converted into API requests where needed. Failures without a server reason fall back
 * to ResourceHelper's generic message, and network errors become NetworkFailure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiBackupPaymentsRequest
import com.dranoza.dranoza.api.bridge.ApiCardRemovalRequest
import com.dranoza.dranoza.api.bridge.ApiDefaultCardRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.account.wallet.BackupPaymentsRequest
import com.dranoza.dranoza.ui.account.wallet.DefaultCardRequest
import javax.inject.Inject

class PaymentCardRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
) {
    /**
     * Any successful call counts, whatever its body, and a server-given reason is preferred over
     * the generic message.
     */
    suspend fun removeCard(request: ApiCardRemovalRequest): Result<Nothing> =
        when (val result = restAdapterHelper.bridgeRestService.removeCard(request)) {
            is CallResult.Success -> Result.Success()
            is CallResult.Failure -> Result.Failure(result.reason ?: resourceHelper.genericFailureMessage)
            is CallResult.NetworkError -> Result.NetworkFailure
        }

    suspend fun setDefaultCard(request: DefaultCardRequest): Result<Long> =
        when (val result = restAdapterHelper.bridgeRestService.setDefaultPaymentMethod(
            ApiDefaultCardRequest.fromRequest(request)
        )) {
            is CallResult.Success -> {
                // A missing body or a missing id turns a successful call into a failure with the
                // generic message, while an id of 42 becomes Success(42L).
                val creditCardId = result.data?.creditCardId
                if (creditCardId != null) {
                    Result.Success(creditCardId.toLong())
                } else {
                    Result.Failure(resourceHelper.genericFailureMessage)
                }
            }
            is CallResult.Failure -> Result.Failure(result.reason ?: resourceHelper.genericFailureMessage)
            is CallResult.NetworkError -> Result.NetworkFailure
        }

    suspend fun enableBackupPayments(request: BackupPaymentsRequest): Result<Nothing> =
        when (val result = restAdapterHelper.bridgeRestService.enableBackupPayments(
            ApiBackupPaymentsRequest.fromRequest(request)
        )) {
            is CallResult.Success -> {
                // Success requires the body to report success as true, so a null body and a false
                // flag both fall through to the generic failure.
                if (result.data?.success == true) {
                    Result.Success()
                } else {
                    Result.Failure(resourceHelper.genericFailureMessage)
                }
            }
            is CallResult.Failure -> Result.Failure(result.reason ?: resourceHelper.genericFailureMessage)
            is CallResult.NetworkError -> Result.NetworkFailure
        }
}
