/*
 * Fetches a driver account's rewards, rewards parameters, challenges, loyalty details and points
 * history from the bridge REST service, redeems rewards into coupons, and wraps each response in a
 * Result. Each call first reads the selected account, casts it to DriverAccount, and uses USD when
 * that account has no currency. Rewards and rewards parameters come from the same rewards call, so
 * a miss on either cache refreshes both; challenges come from that call with achievements
 * included. Four time-limited caches, keyed by account plus currency or page, are emptied together
 * when the account switches. Challenge detail, loyalty detail and redemption are never cached.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiRedeemRewardRequest
import com.dranoza.dranoza.api.bridge.BridgeRestService
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.LoyaltyDetails
import com.dranoza.dranoza.model.RedeemRewardRequest
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsHistory
import com.dranoza.dranoza.model.RewardsParameters
import com.dranoza.dranoza.shared.SessionManager
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import java.time.Duration

/**
 * As a singleton, one instance and its caches serve every injection point of the component.
 */
@Singleton
class RewardsRepository @Inject constructor(private val restAdapterHelper: RestAdapterHelper,
                                            timeHelper: TimeHelper,
                                            val sessionManager: SessionManager,
                                            private val accountRepository: AccountRepository,
                                            private val rewardsHelper: RewardsHelper,
                                            private val resourceHelper: ResourceHelper,
                                            private val loggingHelper: LoggingHelper,
                                            accountSwitchedNotifier: AccountSwitchedNotifier) {

    /**
     * Rewards and parameters share the key from cacheKey but have separate lifetimes: 15 seconds
     * here against one day for parameters. A rewards miss can therefore refill parameters that
     * were still valid.
     */
    private val rewardsCache = RepositoryCache<Rewards>(timeHelper, REWARDS_CACHE_TIME_TO_LIVE)
    private val rewardsParametersCache = RepositoryCache<RewardsParameters>(timeHelper, REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE)
    /**
     * History entries use getHistoryCacheKey, so each page of each account is cached on its own
     * for 15 seconds, and currency is not part of the key.
     */
    private val rewardHistoryCache = RepositoryCache<RewardsHistory>(timeHelper, REWARDS_CACHE_TIME_TO_LIVE)
    /**
     * Holds the challenge lists, each kept for 4 seconds.
     */
    private val challengesCache = RepositoryCache<List<Challenge>>(timeHelper, CHALLENGES_CACHE_TIME_TO_LIVE)

    init {
        // One clear listener is registered with the session manager for each cache.
        sessionManager.setSessionClearListener { rewardsCache.clear() }
        sessionManager.setSessionClearListener { rewardsParametersCache.clear() }
        sessionManager.setSessionClearListener { rewardHistoryCache.clear() }
        sessionManager.setSessionClearListener { challengesCache.clear() }
        // Any account switch empties all four caches, since their entries were fetched for the
        // previous account.
        accountSwitchedNotifier.collect { clearCache() }
    }

    /**
     * Combine accountId with currencyIso for the caches keys
     */
    private fun cacheKey(accountId: String, currencyIso: String): String {
        // For example, account "42" with currency "EUR" gives "42-EUR"; rewards, parameters and
        // challenges all use this form.
        return "$accountId-$currencyIso"
    }

    /**
     * A method used to handle clearing data for the different cache holders
     */
    private fun clearCache() {
        rewardsCache.clear()
        rewardsParametersCache.clear()
        challengesCache.clear()
        rewardHistoryCache.clear()
    }

    /**
     * Combines the page and account ID into the cache key of a loyalty history request
     */
    private fun getHistoryCacheKey(page: Int, accountId: String): String {
        // The key is page and account ID joined by a dash. For example, page 2 of account "abc"
        // gives "2-abc".
        return "$page-$accountId"
    }

    /**
     * Fetches rewards and rewards parameters, caches both and returns the one matching [T]
     * see [BridgeRestService.rewards]
     */
    private suspend inline fun <reified T> getRewardsData(includeAchievements: Boolean = false): Result<T> {
        // The cast throws when the selected account is not a DriverAccount.
        val account = accountRepository.getSelectedAccount() as DriverAccount
        // The cache lookups in getRewards and getRewardsParameters use the same USD fallback, so
        // they find the entries stored here.
        val currencyIso = account.currencyIso ?: "USD"

        // The id of the device's default time zone is sent as a string with the request.
        val response = restAdapterHelper.bridgeRestService.rewards(
                accountId = account.id,
                currencyIso = currencyIso,
                includeAchievements = includeAchievements,
                timeZone = ZoneId.systemDefault().toString(),
                membershipPlanSegment = account.planSegment,
                membershipPlanSubSegment = account.planSubSegment)

        return when (response) {
            is CallResult.Success -> {
                // Each object is cached as soon as it parses, before the return value is chosen,
                // so one can be cached even when the other is null.
                val data = response.data?.run {
                    val rewards = getRewards(loggingHelper)
                    rewards?.let {
                        rewardsCache.cacheValue(cacheKey(account.id, currencyIso), it)
                    }
                    val rewardsParameters = getRewardsParameters(loggingHelper)
                    rewardsParameters?.let {
                        rewardsParametersCache.cacheValue(cacheKey(account.id, currencyIso), it)
                    }
                    // The nested lets yield null when either object failed to parse, and the elvis
                    // below turns that, or a null body, into "No Data Available".
                    rewards?.let {
                        rewardsParameters?.let {
                            // T is reified, so its runtime class picks the object returned:
                            // Rewards for getRewards, RewardsParameters for getRewardsParameters.
                            // Any other type gives the generic failure message.
                            when (T::class) {
                                Rewards::class -> Result.Success(rewards as T)
                                RewardsParameters::class -> Result.Success(rewardsParameters as T)
                                else -> Result.Failure(resourceHelper.getGenericFailureMessage())
                            }
                        }
                    }
                } ?: Result.Failure("No Data Available")

                data
            }
            is CallResult.Failure -> Result.Failure(response.reason ?: "Unknown Error", response.code)
            else -> {
                // Any CallResult that is neither Success nor Failure is reported as a network
                // failure.
                Result.NetworkFailure
            }
        }
    }

    /**
     * see [BridgeRestService.getChallengeDetail]
     */
    suspend fun getChallengeDetail(challengeId: String): Result<ChallengeDetail> {
        val account = accountRepository.getSelectedAccount() as DriverAccount
        val currencyIso = account.currencyIso ?: "USD"
        // A missing user id is sent as an empty string.
        return when (val response = restAdapterHelper.bridgeRestService.getChallengeDetail(
                achievementId = challengeId,
                currencyIso = currencyIso,
                timeZone = ZoneId.systemDefault().toString(),
                accountId = account.id,
                userId = sessionManager.userId.orEmpty())) {
            is CallResult.Success -> {
                // A null body and a detail that fails to map both fall through to the generic
                // failure message.
                response.data?.run {
                    val challengeDetails = mapToChallengeDetail(loggingHelper)
                    challengeDetails?.run {
                        Result.Success(this)
                    }
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.Failure -> Result.Failure(response.reason
                    ?: "Unknown Error", response.code)
            else -> {
                Result.NetworkFailure
            }
        }
    }

    /**
     * Returns the reward challenges of the selected account, cached per account and currency
     */
    suspend fun getChallenges(clearCache: Boolean = false): Result<List<Challenge>> {

        // Passing true forces a new request by clearing the challenge cache before the lookup.
        if (clearCache) challengesCache.clear()

        val account = accountRepository.getSelectedAccount() as DriverAccount
        val currencyIso = account.currencyIso ?: "USD"

        challengesCache.getValue(cacheKey(account.id, currencyIso))?.let {
            return Result.Success(it)
        }

        // This is the same rewards call that getRewardsData makes, but with achievements included.
        // Neither the rewards nor the parameters in this response are cached.
        val response = restAdapterHelper.bridgeRestService
                .rewards(accountId = account.id,
                        currencyIso = currencyIso,
                        includeAchievements = true, timeZone = ZoneId.systemDefault().toString(),
                        membershipPlanSegment = account.planSegment,
                        membershipPlanSubSegment = account.planSubSegment)

        return when (response) {
            is CallResult.Success -> {
                val challenges = response.data?.run {
                    val loyaltyDetails = toRewardChallenges()
                    loyaltyDetails?.let {
                        // The cache gets a new list built from each challenge's copy(), while the
                        // caller receives the list just parsed, so the two lists are separate
                        // objects.
                        challengesCache.cacheValue(cacheKey(account.id, currencyIso), it.map { challenge -> challenge.copy() })
                        // This returns from getChallenges itself, not from the lambda. Reaching
                        // the elvis below means the body or its challenges were null.
                        return Result.Success(loyaltyDetails)
                    }
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
                challenges
            }
            is CallResult.Failure -> Result.Failure(response.reason
                    ?: "Unknown Error", response.code)
            else -> {
                Result.NetworkFailure
            }
        }
    }

    suspend fun getLoyaltyDetail(): Result<LoyaltyDetails> {
        val account = accountRepository.getSelectedAccount() as DriverAccount
        val response = restAdapterHelper.bridgeRestService.getLoyaltyDetail(accountId = account.id,
                userId = sessionManager.userId.orEmpty())
        return when (response) {
            is CallResult.Success -> {
                // Loyalty details are fetched on every call; a null body or a failed mapping gives
                // the generic failure message.
                val loyaltyDetails = response.data?.run { toLoyaltyDetail() }
                loyaltyDetails?.run { Result.Success(this) } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.Failure -> Result.Failure(response.reason
                    ?: "Unknown Error", response.code)
            else -> {
                Result.NetworkFailure
            }
        }
    }

    suspend fun getRewards(clearCache: Boolean = false, includeAchievements: Boolean = false): Result<Rewards> {

        if (clearCache) rewardsCache.clear()

        val accountId = (accountRepository.getSelectedAccount() as DriverAccount).id
        val currencyIso = (accountRepository.getSelectedAccount() as DriverAccount).currencyIso ?: "USD"

        // A cache hit returns without a request. On a miss, getRewardsData refetches and refills
        // both this cache and the parameters cache.
        rewardsCache.getValue(cacheKey(accountId, currencyIso))?.let {
            return Result.Success(it)
        }

        // includeAchievements only shapes the request made on a miss; a cached value is returned
        // whatever the flag says.
        return getRewardsData(includeAchievements)
    }

    suspend fun getRewardsHistory(page: Int, clearCache: Boolean = false): Result<RewardsHistory> {

        if (clearCache) rewardHistoryCache.clear()

        val accountId = (accountRepository.getSelectedAccount() as DriverAccount).id

        rewardHistoryCache.getValue(getHistoryCacheKey(page, accountId))?.let {
            return Result.Success(it)
        }

        val totalRecords = 25
        // Pages start at 1 and hold 25 records each: page 1 skips 0 records, and page 3 skips (3 -
        // 1) * 25 = 50.
        val historyPage = (page - 1) * totalRecords
        return when (val call = restAdapterHelper.bridgeRestService.getRewardsHistory(
                accountId = accountId,
                timeZone = ZoneId.systemDefault().toString(),
                take = totalRecords,
                skip = historyPage)) {
            is CallResult.Success -> {
                // Only a response carrying loyaltyPoints is cached. A null body or null
                // loyaltyPoints gives "No Data Available" and stores nothing.
                call.data?.loyaltyPoints?.let {
                    val history = it.toModel()
                    rewardHistoryCache.cacheValue(getHistoryCacheKey(page, accountId), history)
                    return Result.Success(history)
                }
                return Result.Failure("No Data Available")
            }
            is CallResult.Failure -> Result.Failure(call.reason ?: "Unknown Error", call.code)
            else -> {
                Result.NetworkFailure
            }
        }
    }

    suspend fun getRewardsParameters(clearCache: Boolean = false): Result<RewardsParameters> {

        if (clearCache) rewardsParametersCache.clear()

        val accountId = (accountRepository.getSelectedAccount() as DriverAccount).id
        val currencyIso = (accountRepository.getSelectedAccount() as DriverAccount).currencyIso ?: "USD"

        // Because of the one-day lifetime, a hit here can outlast many rewards refreshes. On a
        // miss, getRewardsData runs without achievements and refills both caches.
        rewardsParametersCache.getValue(cacheKey(accountId, currencyIso))?.let {
            return Result.Success(it)
        }

               return getRewardsData()
    }

    suspend fun redeemRewards(request: RedeemRewardRequest, saveForLater: Boolean = false): Result<Coupon> {
        // The model request is converted to the API form before sending. Unlike the other calls, a
        // failure with no reason yields an empty message rather than "Unknown Error".
        return when (val response = restAdapterHelper.bridgeRestService.redeemReward(ApiRedeemRewardRequest.fromRequest(request))) {
            is CallResult.Success -> response.data?.coupon?.run {
                // The coupon code is stored through RewardsHelper only when the caller asks to
                // save it for later.
                if (saveForLater) rewardsHelper.saveCouponCode(this.couponCode)
                Result.Success(this)
            } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            is CallResult.Failure -> Result.Failure(response.reason ?: "", response.code)
            else -> {
                Result.NetworkFailure
            }
        }
    }

}

// Tag used to indicate a low balance error
const val REWARDS_LOW_BALANCE_ERROR_CODE = "balance_too_low"

// Failure message when no data is available
private const val FAILURE_NO_DATA = "No Data Available"

// Failure message for an unknown error
private const val FAILURE_UNKNOWN = "Unknown Error"

// Default rewards currency
private const val DEFAULT_CURRENCY = "USD"

private const val DEFAULT_HISTORY_PAGE_SIZE = 25

/**
 * Amount of time a cached result is valid.
 */
private val REWARDS_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(15)

/**
 * Amount of time cached rewards and challenge parameters are valid.
 */
private val REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE: Duration = Duration.ofDays(1)

/**
 * Challenges expire after 4 seconds, the shortest lifetime of the four caches.
 */
private val CHALLENGES_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(4)
