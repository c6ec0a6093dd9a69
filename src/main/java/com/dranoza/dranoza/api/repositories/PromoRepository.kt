/*
 * Adds, cancels and lists promo coupons through the bridge REST service, turning each CallResult
 * into a Result: Success, a Failure carrying the server reason (or a generic message) and code, or
 * NetworkFailure for any other outcome. getPromos first checks a short-lived RepositoryCache,
 * keyed by the selected account and the session user, and only calls the service on a miss. It
 * then drops reward coupons that fail the rewards check and caches the filtered list.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiCoupon
import com.dranoza.dranoza.api.bridge.ApiCouponCodeRequestBody
import com.dranoza.dranoza.api.bridge.ApiPromoUpdateRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.shared.SessionManager
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Three seconds, so a repeat getPromos call for the same key within that window returns the stored
 * list without a network call.
 */
internal val PROMOS_CACHE_DURATION = Duration.ofSeconds(3)

@Singleton
class PromoRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    timeHelper: TimeHelper,
    private val sessionManager: SessionManager,
    private val rewardsHelper: RewardsHelper,
    private val accountRepository: AccountRepository
) : BaseRepository<List<Coupon>>(sessionManager) {

    // Holds the list after reward filtering, so a cache hit skips the rewards check.
    override val repositoryCache = RepositoryCache<List<Coupon>>(timeHelper, PROMOS_CACHE_DURATION)

    // Account "A1" and user "U7" give "A1-U7", and a missing user gives "A1-". Both are read at
    // call time, so switching account or user misses the cache.
    private fun cacheKey(): String =
        "$selectedAccountId-${sessionManager.userId.orEmpty()}"

    // Read from accountRepository on every access rather than captured once.
    private val selectedAccountId: String
        get() = accountRepository.selectedAccountId

    private fun List<ApiCoupon>.mapCoupons() = map { it.toModel() }

    suspend fun addPromoRequest(promoCode: String, currencyIso: String): Result<Coupon> =
        when (val couponResult = restAdapterHelper.bridgeRestService.addPromo(
            ApiCouponCodeRequestBody(promoCode, currencyIso)
        )) {
            is CallResult.Success -> couponResult.data?.toModel()?.let { coupon ->
                if (coupon.isBookType()) {
                    // A decoded coupon succeeds only when isBookType() holds; a null body falls
                    // through to the generic failure below.
                    Result.Success(coupon)
                } else {
                    // The call itself worked, but the code is of another type, so the user gets
                    // this specific message.
                    Result.Failure(resourceHelper.getString(R.string.not_a_promo_code))
                }
            } ?: Result.Failure(resourceHelper.genericFailureMessage)
            is CallResult.Failure -> Result.Failure(
                couponResult.reason ?: resourceHelper.genericFailureMessage,
                couponResult.code
            )
            else -> Result.NetworkFailure
        }

    // The body is a flag: true means canceled, while false or a null body yields a generic
    // failure. The promo cache is left untouched here.
    suspend fun cancelPromoRequest(promoId: String): Result<*> =
        when (val couponResult = restAdapterHelper.bridgeRestService.cancelPromo(
            ApiPromoUpdateRequest(promoId)
        )) {
            is CallResult.Success -> couponResult.data?.let { wasCanceled ->
                if (wasCanceled) {
                    try {
                        Result.Success<Unit>()
                    } catch (e: Exception) {
                        loggingHelper.logException(e)
                        Result.Failure(resourceHelper.genericFailureMessage)
                    }
                } else {
                    Result.Failure(resourceHelper.genericFailureMessage)
                }
            } ?: Result.Failure(resourceHelper.genericFailureMessage)
            is CallResult.Failure -> Result.Failure(
                couponResult.reason ?: resourceHelper.genericFailureMessage,
                couponResult.code
            )
            else -> Result.NetworkFailure
        }

    suspend fun getPromos(clearCache: Boolean = false): Result<List<Coupon>> {
        // Clearing first forces the lookup below to miss and refetch.
        if (clearCache) {
            repositoryCache.clear()
        }

        // Fetched even on a cache hit. Its currencyIso (empty when there is no account) goes to
        // the request and the account goes to the rewards check.
        val currentAccount = accountRepository.getSelectedAccount()
        return repositoryCache.getValue(cacheKey())
            ?.let {
                Result.Success(it)
            } ?: when (val couponsResult = restAdapterHelper.bridgeRestService.getPromos(
                currentAccount?.currencyIso.orEmpty(),
                selectedAccountId
            )) {
                is CallResult.Success -> couponsResult.data?.let { couponResults ->
                    val coupons = couponResults.coupons.mapCoupons().filter { coupon ->
                        !coupon.isReward || rewardsHelper.isRewardsEnabled(
                            accountRepository.driverId,
                            currentAccount
                        )
                    }
                    // The list is cached before success is returned. If caching throws, the error
                    // is logged and the fetched coupons are discarded in favour of a generic
                    // failure.
                    try {
                        repositoryCache.cacheValue(cacheKey(), coupons)
                        Result.Success(coupons)
                    } catch (e: Exception) {
                        loggingHelper.logException(e)
                        Result.Failure(resourceHelper.genericFailureMessage)
                    }
                } ?: Result.Failure(resourceHelper.genericFailureMessage)
                is CallResult.Failure -> Result.Failure(
                    couponsResult.reason ?: resourceHelper.genericFailureMessage,
                    couponsResult.code
                )
                else -> Result.NetworkFailure
            }
    }
}
