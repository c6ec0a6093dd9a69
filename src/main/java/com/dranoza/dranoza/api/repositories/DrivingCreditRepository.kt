/*
 * Reads and changes driving credit balances through the bridge REST service, turning each
 * CallResult into a DrivingCreditRepositoryResult. Balance reads check a cache keyed by billing
 * account id before making a network call, and a successful network read refreshes that cache.
 * Redeeming late-return credit and redeeming a promo code both send the selected account id and
 * share getPromoCodeFailure. Neither redeem call writes to the cache.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiRedeemDrivingCreditRequest
import com.dranoza.dranoza.api.bridge.ApiRedeemPromoRequest
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CreditBalance

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passed as the time to live of the balance cache, so a cached balance can be served for up to a
 * minute after it was fetched.
 */
val DRIVING_CREDIT_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(1L)

@Singleton
class DrivingCreditRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
    private val accountRepository: AccountRepository,
    private val reservationRepository: ReservationRepository,
    private val resourceHelper: ResourceHelper
) {
    private val repositoryCache = RepositoryCache<CreditBalance>(timeHelper, timeToLive = DRIVING_CREDIT_CACHE_VALUE_TIME_TO_LIVE)

    // A cache miss returns null, so callers can fall back to a network call with the elvis
    // operator.
    private fun getCachedResult(billingAccountId: String): DrivingCreditRepositoryResult.Success? {
        return repositoryCache.getValue(billingAccountId)?.let {
            DrivingCreditRepositoryResult.Success(it)
        }
    }

    private suspend fun getNonCachedResult(billingAccountId: String): DrivingCreditRepositoryResult {
        return when (val creditResult = restAdapterHelper.bridgeRestService.getDrivingCreditBalance(billingAccountId)) {
            is CallResult.NetworkError -> DrivingCreditRepositoryResult.NetworkError
            is CallResult.Failure -> DrivingCreditRepositoryResult.Failure(error = creditResult.reason ?: resourceHelper.getGenericFailureMessage())
            is CallResult.Success -> {
                // A success with no body, or with a body that maps to null, becomes GenericFailure
                // and caches nothing.
                val drivingCreditBalance = creditResult.data?.toModel()
                if (drivingCreditBalance == null) DrivingCreditRepositoryResult.GenericFailure else {
                    repositoryCache.cacheValue(billingAccountId, drivingCreditBalance)
                    DrivingCreditRepositoryResult.Success(drivingCreditBalance)
                }
            }
        }
    }

    private fun getPromoCodeFailure(networkResult: CallResult.Failure): DrivingCreditRepositoryResult {

        // Only this failure code becomes InvalidPromoCode. Any other code, including null, becomes
        // GenericFailure.
        return if (networkResult.code == "promo_code_validation"){
            DrivingCreditRepositoryResult.InvalidPromoCode
        } else {
            DrivingCreditRepositoryResult.GenericFailure
        }
    }

    fun clearCache() {
        repositoryCache.clear()
    }

    // When doNotUseCache is true, only the cache read is skipped; a successful fetch still
    // replaces the cached entry.
    suspend fun getDrivingCreditBalance(billingAccountId: String, doNotUseCache: Boolean = false): DrivingCreditRepositoryResult {
        return if (doNotUseCache) {
            getNonCachedResult(billingAccountId)
        } else {
            getCachedResult(billingAccountId) ?: getNonCachedResult(billingAccountId)
        }
    }

    suspend fun redeemDrivingCredit(reservationId: String): DrivingCreditRepositoryResult {
        val accountId = accountRepository.selectedAccountId
        val redeemResult = restAdapterHelper.bridgeRestService.redeemDrivingCreditForLateReturn(ApiRedeemDrivingCreditRequest(accountId, reservationId))
        return when (redeemResult) {
            is CallResult.Success -> DrivingCreditRepositoryResult.Success(null)
            is CallResult.Failure -> getPromoCodeFailure(redeemResult)
            is CallResult.NetworkError -> DrivingCreditRepositoryResult.NetworkError
        }
    }

    suspend fun redeemPromo(promoCode: String): DrivingCreditRepositoryResult {
        // With no latest trip, the promo request is sent with a null reservation id.
        val currentReservationId = reservationRepository.getLatestTrip()?.reservationId
        val promoResult = restAdapterHelper.bridgeRestService.coRedeemPromo(ApiRedeemPromoRequest(
           billingAccountId = accountRepository.selectedAccountId,
           promoCode = promoCode,
           reservationId = currentReservationId
        ))

        return when (promoResult) {
            is CallResult.Success -> {
                // This balance is not cached, so a later cached read may return the earlier value
                // until it expires or clearCache runs.
                val drivingCreditBalance = promoResult.data?.toModel()
                if (drivingCreditBalance == null) DrivingCreditRepositoryResult.GenericFailure else {
                    DrivingCreditRepositoryResult.Success(drivingCreditBalance)
                }
            }
            is CallResult.Failure -> getPromoCodeFailure(promoResult)
            is CallResult.NetworkError -> DrivingCreditRepositoryResult.NetworkError
        }

    }
}
