/*
 * Decides whether rewards apply to a driver account using a debug flag and a program lookup cached
 * until onAccountSwitched.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardsEnabledHelper @Inject constructor(
    private val featureSwitch: FeatureSwitch,
    private val applicationConfigurationHelper: ApplicationConfigurationHelper
) {

    // Last program lookup result, cleared when the selected account changes
    private var isAccountInProgram: Boolean? = null

    fun onAccountSwitched() {
        isAccountInProgram = null
    }

    /**
     * Elvis binds tighter than &&: a cached false returns false without a lookup; null falls back
     * to the flag, and a true left side reruns the lookup and caches its result.
     */
    fun isRewardsEnabled(selectedAccount: DriverAccount): Boolean =
        isAccountInProgram ?: featureSwitch.isEnabled(FeatureFlag.REWARDS_ENABLED_DEBUG) && applicationConfigurationHelper.isAccountInRewardsProgram(
            selectedAccount
        ).also { isAccountInProgram = it }
}
