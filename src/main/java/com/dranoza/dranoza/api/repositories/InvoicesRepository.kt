/*
 * Loads the selected account's overdue invoices and keeps the raw ApiInvoicesData in a single
 * unkeyed RepositoryCache created with a five-minute duration. Both a cache hit and a fresh call
 * turn the raw data into InvoiceData with toDataList, so conversion runs on every read while only
 * the network response is stored. Call outcomes map onto Result: Success with the converted list,
 * Failure with a reason and a code, or NetworkFailure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.response.ApiInvoicesData
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.InvoiceData
import com.dranoza.dranoza.model.InvoicesRequest
import java.time.Duration
import javax.inject.Inject

val INVOICES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(5)

class InvoicesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val accountRepository: AccountRepository,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper
) {
    private val repositoryCache =
        RepositoryCache<ApiInvoicesData>(timeHelper, INVOICES_CACHE_VALUE_TIME_TO_LIVE)

    suspend fun getOverdueInvoices(): Result<List<InvoiceData>> {
        val cachedValue = repositoryCache.getValue()

        if (cachedValue != null) {
            return Result.Success(cachedValue.toDataList(loggingHelper))
        }

        // Take, skip, endOfMonth and status come from a default-constructed InvoicesRequest.
        val invoicesRequest = InvoicesRequest()

        return when (
            val result = restAdapterHelper.bridgeRestService.getOverdueInvoices(
                accountRepository.selectedAccountId,
                invoicesRequest.take,
                invoicesRequest.skip,
                invoicesRequest.endOfMonth,
                invoicesRequest.status
            )
        ) {
            is CallResult.Success -> {
                // A success without data is reported as a failure with code "500", and a Failure
                // without a code gets an empty code.
                result.data?.let {
                    repositoryCache.cacheValue(it)
                    Result.Success(it.toDataList(loggingHelper))
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage(), "500")
            }
            is CallResult.Failure -> {
                Result.Failure(
                    result.reason ?: resourceHelper.getGenericFailureMessage(),
                    result.code ?: ""
                )
            }

            is CallResult.NetworkError -> {
                Result.NetworkFailure
            }
        }
    }
}
