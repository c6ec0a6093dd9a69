/*
 * Fetches insurance rates for a vehicle or reservation, answering from an in-memory cache when it
 * can. getInsuranceRates builds a key from its arguments plus the selected account and affiliate,
 * and returns the cached list on a hit. Otherwise it calls the bridge REST service, converts the
 * payload with toModel, caches the converted list under that key and wraps it in
 * InsuranceRatesResult. A missing payload or a non-success call becomes Failure, carrying the
 * call's message or a generic one.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiRate
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

val INSURANCE_RATES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(3)

@Singleton
class InsuranceRatesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    private val loggingHelper: LoggingHelper,
    private val resourceHelper: ResourceHelper,
    private val accountRepository: AccountRepository,
    private val searchTrackingHelper: SearchTrackingHelper
) : BaseRepository<List<Rate>>(sessionManager) {

    override val repositoryCache =
        RepositoryCache<List<Rate>>(timeHelper, INSURANCE_RATES_CACHE_VALUE_TIME_TO_LIVE)

    // Joins the three parts with no separator, and a null becomes the text "null": vehicleId "V1"
    // with no reservation or products gives "V1nullnull".
    private fun getCacheValue(
        vehicleId: String? = "",
        reservationId: String?,
        selectedProducts: String?
    ) = "$vehicleId$reservationId$selectedProducts"

    suspend fun getInsuranceRates(
        vehicleId: String?,
        reservationId: String? = null,
        selectedProducts: String? = null,
        accountId: String? = null
    ): InsuranceRatesResult {
        val affiliateId = accountRepository.selectedAffiliateNumber
        // The full key adds the account, falling back to the selected one, and the affiliate,
        // giving for example "V1nullnull|A7|F2". The request below uses the same account fallback,
        // so the key and the request agree.
        val cacheValue = getCacheValue(vehicleId, reservationId, selectedProducts) +
            "|${accountId ?: accountRepository.selectedAccountId}|$affiliateId"
        val cachedValue = repositoryCache.getValue(cacheValue)
        if (cachedValue != null) {
            return InsuranceRatesResult.Success(cachedValue)
        }

        return when (val result =
            restAdapterHelper.bridgeRestService.coGetInsuranceRates(
                searchTrackingHelper.searchId, vehicleId, affiliateId,
                accountId = accountId ?: accountRepository.selectedAccountId,
                accountNumber = accountId ?: accountRepository.selectedAccountId, reservationId = reservationId
            )
        ) {

            is CallResult.Success -> result.data?.let {
                // The converted list is cached even when toModel returned it empty, so later calls
                // with the same key are served that empty list from the cache.
                toModel(it).let { rates ->
                    repositoryCache.cacheValue(cacheValue, rates)
                    InsuranceRatesResult.Success(rates)
                }
            } ?: InsuranceRatesResult.Failure(resourceHelper.genericFailureMessage)

            else -> InsuranceRatesResult.Failure(
                result.getMessage() ?: resourceHelper.genericFailureMessage
            )
        }
    }


    // Converts all or nothing: if any ApiRate throws InvalidInstantiationException, the exception
    // is logged and an empty list is returned instead of the rates converted so far.
    fun toModel(apiRateList: List<ApiRate>): List<Rate> {
        val rates: MutableList<Rate> = ArrayList()
        try {
            for (apiRate in apiRateList) {
                rates.add(apiRate.toRate())
            }
        } catch (e: InvalidInstantiationException) {
            loggingHelper.logException(e)
            return emptyList()
        }
        return rates
    }
}
