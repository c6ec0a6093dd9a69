/*
 * Fetches rewards, reward parameters, redemption history and challenges for the selected account
 * through the bridge REST service and wraps each outcome in a Result. Each kind of data is kept in
 * its own RepositoryCache: history is keyed by page plus account id, and the others by account id
 * plus currency. Rewards and parameters come from one call that fills both caches, so a miss on
 * either refreshes both. A successful redemption persists the returned coupon under a key built
 * from the request's account and currency. getRedeemedReward and clearSavedCoupons rebuild that
 * key from the selected account, falling back to USD when the account has no currency.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration
import com.dranoza.dranoza.api.bridge.ApiRedeemPointsRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.RedeemPointsRequest
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsHistory
import com.dranoza.dranoza.model.RewardsParameters
import com.dranoza.dranoza.shared.SessionManager
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The currency used for rewards requests when no other is given.
 */
private const val DEFAULT_CURRENCY = "USD"

/**
 * The default number of items requested when attempting to fetch the
 * redemption history from the API.
 */
private const val DEFAULT_HISTORY_PAGE_SIZE = 25

/**
 * The persistence key for the redeemed reward.
 */
const val REDEEMED_REWARD_PERSISTENCE_KEY = "REDEEMED_REWARD_PERSISTENCE_KEY"

/**
 * The generic failure message indicating no information is available.
 */
private const val FAILURE_NO_DATA = "No Data Available"

/**
 * The generic failure message indicating an unknown error has occurred.
 */
private const val FAILURE_UNKNOWN = "Unknown Error"

/**
 * Defines the TTL (time to live) value for repository values that relate to redeeming rewards.
 */
private val REWARDS_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(15)

/**
 * Defines the TTL (time to live) value for repository values use as rewards-related parameters.
 */
private val REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE: Duration = Duration.ofDays(1)

/**
 * Defines the TTL (time to live) value for repository values use as challenges-related data.
 */
private val CHALLENGES_CACHE_TIME_TO_LIVE: Duration = Duration.ofHours(4)

/**
 * Page size for history calls: page n becomes offset (n - 1) × 25, so page 1 starts at 0 and page
 * 3 at 50.
 */
private const val PAGE_SIZE = 25

@Singleton
class RewardRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
    val sessionManager: SessionManager,
    private val accountRepository: AccountRepository,
    private val persistenceHelper: PersistenceHelper,
    private val resourceHelper: ResourceHelper
) {

    /**
     * Holds converted rewards for 15 seconds per account-currency key; only getRewardsData fills
     * it.
     */
    val rewardsCache =
        RepositoryCache<Rewards>(
            timeHelper,
            REWARDS_CACHE_TIME_TO_LIVE
        )

    /**
     * Filled together with rewardsCache from the same response, under the same key, and kept for a
     * day.
     */
    val rewardsParametersCache =
        RepositoryCache<RewardsParameters>(
            timeHelper,
            REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE

        )

    /**
     * Keyed by page and account through getHistoryCacheKey, with the same 15-second lifetime as
     * rewards.
     */
    private val rewardHistoryCache =
        RepositoryCache<RewardsHistory>(
            timeHelper,
            REWARDS_CACHE_TIME_TO_LIVE
        )

    /**
     * Challenges per account-currency key, kept for four hours; only getChallenges fills it.
     */
    private val challengesCache =
        RepositoryCache<List<Challenge>>(
            timeHelper,
            CHALLENGES_CACHE_TIME_TO_LIVE
        )

    /**
     * Each lambda passed to the session manager clears one cache: the history cache, the rewards
     * cache or the parameters cache.
     */
    init {
        sessionManager.setSessionClearListener {
            rewardHistoryCache.clear()
        }

        sessionManager.setSessionClearListener {
            rewardsCache.clear()
        }

        sessionManager.setSessionClearListener {
            rewardsParametersCache.clear()
        }
    }

    /**
     * Shared fetch for getRewards and getRewardsParameters. T is reified so that T::class can
     * choose which converted value to return after both caches have been written. For example,
     * getRewardsData<RewardsParameters>() still caches the Rewards too. Any other T returns the
     * generic failure message, but the caches are still written first.
     */
    private suspend inline fun <reified T> getRewardsData(): Result<T> {
        val selectedAccount = accountRepository.getSelectedAccount().id
        val currency = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        return when (val result = restAdapterHelper.bridgeRestService.rewards(selectedAccount, currency, false)) {
            is CallResult.Success -> {
                // A success with a null body becomes a failure before either cache is touched.
                val data = result.data ?: return Result.Failure("No Data Available")
                val rewards = data.toRewards()
                rewardsCache.cacheValue(
                    cacheKey(selectedAccount, currency),
                    rewards
                )

                val rewardsParameters = data.toRewardsParameter()
                rewardsParametersCache.cacheValue(
                    cacheKey(selectedAccount, currency),
                    rewardsParameters
                )

                when (T::class) {
                    Rewards::class -> Result.Success(rewards as T)
                    RewardsParameters::class -> Result.Success(rewardsParameters as T)
                    else -> Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> Result.Failure(result.reason ?: "Unknown Error", result.code)
            else -> Result.NetworkFailure
        }
    }

    /**
     * Returns the cached value when the account-currency key hits and otherwise loads through
     * getRewardsData. Setting clearCache clears the cache first, so the lookup misses and the
     * network call is made.
     */
    suspend fun getRewards(clearCache: Boolean = false): Result<Rewards> {
        if (clearCache) {
            rewardsCache.clear()
        }

        // The key is built the same way getRewardsData builds it, so account 42 with a null
        // currency looks up "42-USD".
        return rewardsCache.getValue(cacheKey(
            id = accountRepository.getSelectedAccount().id,
            currencyIso = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        ))?.let {
            Result.Success(it)
        } ?: getRewardsData<Rewards>()
    }

    /**
     * Same flow as getRewards, but against the day-long parameters cache. A miss issues the same
     * rewards call and also refreshes rewardsCache.
     */
    suspend fun getRewardsParameters(clearCache: Boolean = false): Result<RewardsParameters> {
        if (clearCache) {
            rewardsParametersCache.clear()
        }

        return rewardsParametersCache.getValue(cacheKey(
            id = accountRepository.getSelectedAccount().id,
            currencyIso = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        ))?.let {
            Result.Success(it)
        } ?: getRewardsData<RewardsParameters>()
    }

    /**
     * Returns one page of redemption history, cached per page and account but not per currency.
     * The request carries the device's default time zone id.
     */
    suspend fun getRewardsHistory(page: Int, clearCache: Boolean = false): Result<RewardsHistory> {
        if (clearCache) {
            rewardHistoryCache.clear()
        }
        val accountId = accountRepository.getSelectedAccount().id
        return rewardHistoryCache.getValue(getHistoryCacheKey(page, accountId))?.let {
            Result.Success(it)
        } ?: run {
            when (
                val result = restAdapterHelper.bridgeRestService.getRewardsHistory(
                    id =accountId,
                    timeZone = ZoneId.systemDefault().toString(),
                    limit = PAGE_SIZE,
                    offSet = (page - 1) * PAGE_SIZE
                )
            ) {
                is CallResult.Success -> {
                    // Only a body whose loyaltyPoints converts to a non-null model is cached and
                    // returned; otherwise the result is a no-data failure.
                    val history = result.data?.loyaltyPoints?.toModel()
                    if (history != null) {
                        rewardHistoryCache.cacheValue(
                            getHistoryCacheKey(page, accountId),
                            history
                        )
                        Result.Success(history)
                    } else {
                        Result.Failure("No Data Available")
                    }
                }
                is CallResult.Failure -> Result.Failure(result.reason ?: "Unknown Error", result.code)
                else -> Result.NetworkFailure
            }
        }
    }

    /**
     * Sends the redemption and, when the response converts to a coupon, saves the coupon to
     * persistence before returning it. A null conversion yields the generic failure message. An
     * API failure without a reason yields an empty message.
     */
    suspend fun redeemRewardsPoints(request: RedeemPointsRequest): Result<Coupon> {
        return when (
            val result = restAdapterHelper.bridgeRestService.redeemPoints(
                ApiRedeemPointsRequest(
                    currencyIso = request.currency,
                    accountId = request.accountNumber,
                    amount = request.drivingCouponValue
                )
            )
        ) {
            is CallResult.Success -> {
                val redeemResult = result.data?.toModel()
                if (redeemResult != null) {
                    // Uses the request's account number and currency rather than the selected
                    // account, so getRedeemedReward finds this coupon only when the two match.
                    saveRedeemedResult(redeemResult, request.accountNumber, request.currency)
                    Result.Success(redeemResult)
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> Result.Failure(result.reason ?: "", result.code)
            else -> Result.NetworkFailure
        }
    }

    /**
     * Calls the rewards endpoint with its third argument set to true and converts the body to
     * challenges. A null conversion returns the generic failure, and nothing is cached.
     */
    suspend fun getChallenges(clearCache: Boolean = false): Result<List<Challenge>> {
        if (clearCache) {
            challengesCache.clear()
        }
        val selectedAccount = accountRepository.getSelectedAccount().id
        val currency = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        return challengesCache.getValue(cacheKey(selectedAccount, currency))?.let {
            Result.Success(it)
        } ?: run {
            when (val result = restAdapterHelper.bridgeRestService.rewards(selectedAccount, currency, true)) {
                is CallResult.Success -> {
                    when (val data = result.data?.toRewardChallenges()) {
                        null -> Result.Failure(resourceHelper.getGenericFailureMessage())
                        else -> {
                            challengesCache.cacheValue(
                                cacheKey(selectedAccount, currency),
                                data
                            )
                            Result.Success(data)
                        }
                    }
                }
                is CallResult.Failure -> Result.Failure(result.reason ?: "Unknown Error", result.code)
                else -> Result.NetworkFailure
            }
        }
    }

    /**
     * Saves the redeemed reward coupon to persistent storage
     *
     * @param coupon - Redeemed Reward Coupon
     * @param accountId - selected account identifier
     * @param currencyIso - user selected currency
     */
    private fun saveRedeemedResult(coupon: Coupon, accountId: String, currencyIso: String) {
        // For account 42 and EUR the entry key is REDEEMED_REWARD_PERSISTENCE_KEY42-EUR.
        persistenceHelper.saveEntry(getRedeemedRewardsPersistenceKey(accountId, currencyIso), coupon)
    }

    /**
     * Gets a previously saved redeemed reward coupon
     *
     * @return Coupon - returns a redeemed reward coupon if it exists, null otherwise
     */
    suspend fun getRedeemedReward(): Coupon? {
        // Rebuilds the key from the selected account, using USD when the account has no currency,
        // so it matches what saveRedeemedResult wrote for that pair.
        val accountId = accountRepository.getSelectedAccount().id
        val currencyIso = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        return persistenceHelper.readEntry(getRedeemedRewardsPersistenceKey(accountId, currencyIso), Coupon::class.java)
    }

    /**
     * Clears the saved coupon for the selected account and currency
     */
    suspend fun clearSavedCoupons() {
        // Deletes only the entry for the current account-currency pair; coupons saved for other
        // pairs remain.
        val accountId = accountRepository.getSelectedAccount().id
        val currencyIso = accountRepository.getSelectedAccount().currencyIso ?: "USD"
        persistenceHelper.deleteEntry(getRedeemedRewardsPersistenceKey(accountId, currencyIso))
    }

    /**
     * Page 2 for account "42" gives "2-42".
     */
    private fun getHistoryCacheKey(page: Int, accountId: String): String {
        return "${page}-$accountId"
    }

    /**
     * Account 42 with EUR gives "42-EUR". The rewards, parameters and challenges caches share this
     * key, and the persistence key is built from it.
     */
    private fun cacheKey(id: String, currencyIso: String): String {
        return "$id-$currencyIso"
    }

    /**
     * No separator follows the prefix, so the result is the constant's text joined directly to the
     * cache key.
     */
    private fun getRedeemedRewardsPersistenceKey(accountId: String, currencyIso: String): String {
        return REDEEMED_REWARD_PERSISTENCE_KEY + cacheKey(accountId, currencyIso)
    }
}
