/*
 * Asks the backend to settle the unpaid invoice of an account and turns the call outcome into a
 * Result. An API success gives an empty Success. An API failure keeps the server's code and
 * reason, falling back to an empty code and the generic message. A network error gives
 * NetworkFailure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiSettleUnpaidInvoiceRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettleUnpaidInvoiceRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {
    suspend fun settleUnpaidInvoice(accountId: String): Result<Unit> {
        val request = restAdapterHelper.bridgeRestService.settleUnpaidInvoice(
            ApiSettleUnpaidInvoiceRequest(accountId)
        )

        // There is no else branch, so every CallResult case must be handled here for the when to
        // compile.
        return when (request) {
            is CallResult.Success -> Result.Success()
            is CallResult.Failure -> Result.Failure(
                request.code.orEmpty(),
                request.reason ?: resourceHelper.genericFailureMessage
            )
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }
}
