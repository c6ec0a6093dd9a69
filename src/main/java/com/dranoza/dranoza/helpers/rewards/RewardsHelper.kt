/*
 * Decides whether a driver's selected account is in the rewards program, and stores reward state
 * per driver and account. Membership is resolved in layers. Two feature flags override everything.
 * After them come an in-memory cache keyed by account id, then a persisted flag, and last the
 * application configuration, whose answer is written back to both stores. The cache is emptied
 * whenever the session is cleared. Coupon codes live only in memory: a saved code becomes the
 * coupon in use on its next read and is dropped when the account switches.
 */
package com.dranoza.dranoza.helpers.rewards

import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.api.repositories.RepositoryCache
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

private const val REWARDS_PROGRAM_TAG = "REWARDS_PROGRAM"
private const val REWARD_VALUE_KEY = "REWARD_VALUE_KEY"
private const val REWARD_INTRO_KEY = "REWARD_INTRO_KEY"
private const val REWARD_ANIMATION_KEY = "REWARD_ANIMATION_KEY"
private const val REWARD_ENABLED_KEY = "REWARD_ENABLED_KEY"
/**
 * Passed to RepositoryCache as the lifetime of cached membership entries.
 */
val REWARDS_PROGRAM_CACHE_TIME: Duration = Duration.ofHours(1)

@Singleton
class RewardsHelper @Inject constructor(
    timeHelper: TimeHelper,
    val sessionManager: SessionManager,
    val applicationConfigurationHelper: ApplicationConfigurationHelper,
    private val featureSwitch: FeatureSwitch,
    private val persistenceHelper: PersistenceHelper
) {
    @VisibleForTesting
    val inMemoryCache: RepositoryCache<Boolean> =
        RepositoryCache(timeHelper, REWARDS_PROGRAM_CACHE_TIME)

    init {
        // Clearing the session drops only the cached membership answers; the persisted enabled
        // flags stay in storage.
        sessionManager.setSessionClearListener { inMemoryCache.clear() }
    }

    // Keyed by account id alone, unlike the other keys, which combine driver id and account id.
    private fun rewardIntroKey(id: String) = "$REWARD_INTRO_KEY+$id"
    private fun rewardAnimationKey(
        driverId: String,
        accountId: String
    ) = "$REWARD_ANIMATION_KEY+$driverId+$accountId"

    private fun rewardValueKey(driverId: String, accountId: String) =
        "$REWARD_VALUE_KEY+$driverId+$accountId"

    private fun rewardEnabledKey(driverId: String, accountId: String) =
        "$REWARD_ENABLED_KEY+$driverId+$accountId"

    // Clears both coupon fields so that a code saved under one account is never applied to the
    // next.
    fun onAccountSwitched() {
        savedCouponCode = null
        couponInUse = null
    }

    private var savedCouponCode: String? = null
    private var couponInUse: String? = null

    // A saved coupon becomes the coupon in use the first time it is read.
    fun getCouponInUse(): String? {
        savedCouponCode?.let {
            couponInUse = savedCouponCode
            savedCouponCode = null
        }
        return couponInUse
    }

    fun getRewardValue(driverId: String, accountId: String): Long {
        return persistenceHelper.readLongEntry(rewardValueKey(driverId, accountId))
    }

    // The REMOVE flag wins over the ADD flag. Otherwise the order is cache, then persisted true,
    // then configuration. A persisted false is not final: configuration is asked again, so an
    // account can later join, while a persisted true is never rechecked here. Example: a cache
    // miss with a stored false and a configuration answer of true saves true, caches true and
    // returns true; the next miss then returns straight from storage.
    fun isRewardsEnabled(driverId: String, selectedAccount: DriverAccount): Boolean {
        return when {
            featureSwitch.isEnabled(FeatureFlag.REMOVE_FROM_REWARD_PROGRAM) -> false
            featureSwitch.isEnabled(FeatureFlag.ADD_TO_REWARD_PROGRAM) -> true
            else ->
                inMemoryCache.getValue(selectedAccount.id)
                    ?: if (persistenceHelper.readBooleanEntry(
                            rewardEnabledKey(
                                driverId,
                                selectedAccount.id
                            )
                        )
                    ) {
                        // Caching the stored true lets later calls skip storage until the entry
                        // expires.
                        inMemoryCache.cacheValue(selectedAccount.id, true)
                        true
                    } else {
                        val inProgram =
                            applicationConfigurationHelper.isAccountInRewardsProgram(selectedAccount)
                        persistenceHelper.saveEntry(
                            rewardEnabledKey(driverId, selectedAccount.id),
                            inProgram
                        )
                        inMemoryCache.cacheValue(selectedAccount.id, inProgram)
                        inProgram
                    }
        }
    }

    // Warms the cache for every account of the driver, using the same storage-then-configuration
    // steps as isRewardsEnabled and skipping accounts already cached. Feature flags are not
    // consulted, so the cached values hold the underlying membership.
    fun prefetchRewardsProgram(driver: Driver) {
        for (account in driver.accountList) {
            if (inMemoryCache.getValue(account.id) == null) {

                if (persistenceHelper.readBooleanEntry(rewardEnabledKey(driver.id, account.id))) {
                    inMemoryCache.cacheValue(account.id, true)
                } else {
                    val inProgram =
                        applicationConfigurationHelper.isAccountInRewardsProgram(account)
                    persistenceHelper.saveEntry(
                        rewardEnabledKey(driver.id, account.id),
                        inProgram
                    )
                    inMemoryCache.cacheValue(account.id, inProgram)
                }
            }
        }
    }

    fun removeRewardAnimationForMultipleAccounts(driverId: String) {
        // The trailing + stops driver id 12 from matching keys for driver 123, because "...+12+"
        // does not occur in "...+123+...".
        persistenceHelper.deleteAllEntryContainingKey("$REWARD_ANIMATION_KEY+$driverId+")
    }

    fun saveCouponCode(couponCode: String) {
        // Resetting the coupon in use means the new code is promoted on the next getCouponInUse or
        // startUsingCouponForSearchSession call.
        savedCouponCode = couponCode
        couponInUse = null
    }

    fun saveRewardIntroShownForDriver(accountId: String) {
        persistenceHelper.saveEntry(rewardIntroKey(accountId), true)
    }

    fun saveRewardProgressAnimationShown(
        driverId: String,
        accountId: String,
        animationShown: Boolean
    ) {
        persistenceHelper.saveEntry(rewardAnimationKey(driverId, accountId), animationShown)
    }

    fun saveRewardValue(driverId: String, accountId: String, rewardValue: Long) {
        persistenceHelper.saveLongEntry(rewardValueKey(driverId, accountId), rewardValue)
    }

    fun showRewardIntro(driverId: String, selectedAccount: DriverAccount): Boolean {
        // The membership check can write to the cache and to storage as a side effect, even when
        // the intro is then suppressed.
        return isRewardsEnabled(driverId, selectedAccount) &&
            !persistenceHelper.readBooleanEntry(rewardIntroKey(selectedAccount.id))
    }

    fun showRewardProgressAnimation(driverId: String, accountId: String): Boolean {
        // Inverts the stored flag, so saving true for this driver and account suppresses the
        // animation.
        return !persistenceHelper.readBooleanEntry(rewardAnimationKey(driverId, accountId))
    }

    // Unlike getCouponInUse, this always resets the coupon in use first. For example, save X, then
    // call once and get X; call again and get null.
    fun startUsingCouponForSearchSession(): String? {
        couponInUse = null
        savedCouponCode?.let {
            couponInUse = savedCouponCode
            savedCouponCode = null
            return couponInUse
        }
        return null
    }
}
