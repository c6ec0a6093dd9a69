/*
 * Fetches cost estimates from the bridge REST service and caches the converted results per
 * request, with a lifetime of one hour. getCostEstimate chooses a new-booking or
 * existing-reservation endpoint based on reservationId and returns only the first estimate.
 * getCostEstimates sends several end times in one call and returns the whole list. Both methods
 * check the cache first and map CallResult to a CostEstimateResult. Only successful bodies are
 * stored, under keys built from the hashCode of the request and of the end-time list. clearCache
 * empties the shared cache for both methods.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiEstimate
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.time.Duration
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lifetime handed to RepositoryCache for every estimate list stored by this repository.
 */
val COST_ESTIMATE_CACHE_VALUE_TIME_TO_LIVE = Duration.ofHours(1)

@Singleton
class CostEstimateRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val accountRepository: AccountRepository,
    timeHelper: TimeHelper,
    private val sessionManager: SessionManager,
    val searchTrackingHelper: SearchTrackingHelper,
    val estimateIdentifierHelper: EstimateIdentifierHelper,
    val featureSwitch: FeatureSwitch
) : BaseRepository<List<Estimate>>(sessionManager) {

    // Each entry is a full converted list: getCostEstimate reads only its first element, while
    // getCostEstimates returns all of it.
    override val repositoryCache: RepositoryCache<List<Estimate>> =
        RepositoryCache(timeHelper, COST_ESTIMATE_CACHE_VALUE_TIME_TO_LIVE)

    suspend fun getCostEstimate(costEstimateRequest: CostEstimateRequest): CostEstimateResult {

        // A cache hit returns before any network call, so no new estimate id is drawn from
        // estimateIdentifierHelper on that path.
        val cachedValue = repositoryCache.getValue(cacheKey(costEstimateRequest))

        if (cachedValue != null) {
            return CostEstimateResult.Success(toEstimateModel(cachedValue))
        }

        // A null or empty reservationId selects the new-booking call, which also sends the
        // affiliate number, coupon, cancelPromoSessionId and the request's groupDiscounts.
        // Otherwise the reservation call is used, which sends reservationId and
        // isImpactedByLateness with groupDiscounts always true. Both calls format start and end as
        // ISO offset date-times.
        val callResult = if (costEstimateRequest.reservationId.nullOrEmpty()) {
            restAdapterHelper.bridgeRestService.coGetEstimate(
                searchID = searchTrackingHelper.searchId,
                startTime = ISO_OFFSET_DATE_TIME.format(costEstimateRequest.startTime),
                endTime = ISO_OFFSET_DATE_TIME.format(costEstimateRequest.endTime),
                accountId = costEstimateRequest.accountId,
                poolId = costEstimateRequest.poolId,
                affiliateNumber = accountRepository.selectedAffiliateNumber,
                products = costEstimateRequest.products,
                estimateId = estimateIdentifierHelper.newEstimateId,
                vehicleId = costEstimateRequest.vehicleId,
                couponCode = costEstimateRequest.couponCode,
                cancelPromoSessionId = costEstimateRequest.cancelPromoSessionId,
                promoSessionId = costEstimateRequest.promoSessionId,
                groupDiscounts = costEstimateRequest.groupDiscounts,
                userId = sessionManager.userId
            )
        } else {
            restAdapterHelper.bridgeRestService.coGetEstimates(
                reservationId = costEstimateRequest.reservationId,
                searchID = searchTrackingHelper.searchId,
                startTime = ISO_OFFSET_DATE_TIME.format(costEstimateRequest.startTime),
                endTime = ISO_OFFSET_DATE_TIME.format(costEstimateRequest.endTime),
                accountId = costEstimateRequest.accountId,
                products = costEstimateRequest.products,
                estimateId = estimateIdentifierHelper.newEstimateId,
                vehicleId = costEstimateRequest.vehicleId,
                promoSessionId = costEstimateRequest.promoSessionId,
                groupDiscounts = true,
                userId = sessionManager.userId,
                isImpactedByLateness = costEstimateRequest.isImpactedByLateness
            )
        }

        // NetworkError becomes NetworkFailure, and every other non-Success result becomes the
        // general Failure.
        return when (callResult) {
            is CallResult.Success -> {
                // A null or empty body counts as Failure and nothing is cached.
                callResult.data?.takeIf { it.isNotEmpty() }?.let {
                    // The whole body is converted and cached, even though only the first element
                    // is returned below, so that the cache holds lists for both methods.
                    val cachedModel = toListModel(it)
                    repositoryCache.cacheValue(cacheKey(costEstimateRequest), cachedModel)
                    // The first element is converted again here rather than being taken from
                    // cachedModel.
                    CostEstimateResult.Success(toModel(it))
                } ?: CostEstimateResult.Failure
            }
            is CallResult.NetworkError -> CostEstimateResult.NetworkFailure
            else -> {
                CostEstimateResult.Failure
            }
        }
    }

    suspend fun getCostEstimates(
        costEstimateRequest: CostEstimateRequest,
        endTimeList: List<String>
    ): CostEstimateResult {

        // A supplied list never maps to the "0" suffix unless its hash is 0; for example, an empty
        // list hashes to 1, giving "<h>-1" against "<h>-0" for getCostEstimate.
        val cachedValue = repositoryCache.getValue(cacheKey(costEstimateRequest, endTimeList))

        if (cachedValue != null) {
            return CostEstimateResult.SuccessEstimateList(cachedValue)
        }

        // This always uses the reservation endpoint, even when reservationId is null or empty. The
        // end-time strings are passed through unformatted and joined by commas, for example
        // ["a","b"] becomes "a,b".
        val callResult = restAdapterHelper.bridgeRestService.coGetEstimates(
            reservationId = costEstimateRequest.reservationId,
            searchID = searchTrackingHelper.searchId,
            startTime = ISO_OFFSET_DATE_TIME.format(costEstimateRequest.startTime),
            endTime = endTimeList.joinToString(","),
            accountId = costEstimateRequest.accountId,
            products = costEstimateRequest.products,
            estimateId = estimateIdentifierHelper.newEstimateId,
            vehicleId = costEstimateRequest.vehicleId,
            promoSessionId = costEstimateRequest.promoSessionId,
            groupDiscounts = true,
            userId = sessionManager.userId,
            isImpactedByLateness = costEstimateRequest.isImpactedByLateness
        )

        return when (callResult) {
            is CallResult.Success -> {
                // Unlike getCostEstimate, an empty body counts as success here and is cached as an
                // empty list; only a null body gives Failure.
                callResult.data?.let {
                    val cachedModels = toListModel(it)
                    repositoryCache.cacheValue(cacheKey(costEstimateRequest, endTimeList), cachedModels)
                    CostEstimateResult.SuccessEstimateList(cachedModels)
                } ?: CostEstimateResult.Failure
            }
            is CallResult.NetworkError -> CostEstimateResult.NetworkFailure
            else -> {
                CostEstimateResult.Failure
            }
        }
    }

    // The suffix is 0 when no end-time list is given, which is the key that getCostEstimate uses.
    private fun cacheKey(costEstimateRequest: CostEstimateRequest, endTimeList: List<String>? = null): String {
        return "${costEstimateRequest.hashCode()}-${endTimeList?.hashCode() ?: 0}"
    }

    // Lists read under getCostEstimate's key are written only by getCostEstimate, after its
    // non-empty check.
    private fun toEstimateModel(list: List<Estimate>): Estimate {
        return list[0]
    }

    private fun toModel(apiList: List<ApiEstimate>): Estimate {
        return apiList[0].toModel()
    }

    private fun toListModel(apiList: List<ApiEstimate>): List<Estimate> {
        return apiList.map { apiEstimate -> apiEstimate.toModel() }
    }

    // This drops entries written by both getCostEstimate and getCostEstimates.
    fun clearCache() {
        repositoryCache.clear()
    }
}
