/*
 * Reads remote app configuration and rewards eligibility through OptimizelyHelper, mostly keyed by
 * the session user id or an empty string when there is none. Most values are variables of the
 * ANDROID_APP_CONFIG_OPTIMIZELY_FLAG flag, while rewards eligibility combines a feature check with
 * a variation check. Maintenance mode also honours a local FeatureSwitch flag. The driver passed
 * to setDriver only feeds the home country attribute of the maintenance subtitle, so it must be
 * set before that subtitle is read.
 */
package com.dranoza.dranoza

import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationConfigurationHelper @Inject constructor(
    val featureSwitch: FeatureSwitch,
    val optimizelyHelper: OptimizelyHelper,
    val sessionManager: SessionManager,
    val loggingHelper: LoggingHelper,
    val resourceHelper: ResourceHelper
) {
    /**
     * Null until setDriver is called.
     */
    private var driver: Driver? = null
    val isMaintenanceModeEnabled
        get() = optimizelyApplicationMaintenanceConfiguration
    /**
     * A null result is logged as an exception and treated as false, so a failed fetch yields false
     * rather than null.
     */
    val isAuthentication498ErrorIgnored
        get() = optimizelyIgnore498Configuration ?: run {
            loggingHelper.logException(RuntimeException("Optimizely fetch $IGNORE_498_KEY failed"))
            false
        }

    /**
     * Uses the given driverId as the Optimizely user rather than the session user; null when no
     * value comes back.
     */
    fun getAdditionalDelay(driverId: String): Int? =
        optimizelyHelper.getIntegerValue(ANDROID_APP_CONFIG_OPTIMIZELY_FLAG, DELAY_KEY, driverId)

    fun getOptimizelyApplicationMaintenanceTitle(): String? =
        getStringConfiguration(APPLICATION_MAINTENANCE_TITLE_KEY)

    /**
     * Without a driver the home_country_iso attribute is null and is dropped before evaluation.
     */
    val optimizelyApplicationMaintenanceSubTitle
        get() = getStringConfigurationWithAttributes(APPLICATION_MAINTENANCE_BODY_KEY, mapOf("home_country_iso" to driver?.homeCountryIso))

    /**
     * UK accounts return false before any Optimizely call; null account fields are dropped from
     * the attributes.
     */
    fun isAccountInRewardsProgram(driverAccount: DriverAccount): Boolean {
        if (driverAccount.isUkAccount) {
            return false
        }
        val customAttributesForAccount = mapOf(
            ACCOUNT_TYPE to driverAccount.accountType,
            ACCOUNT_COUNTRY_ISO to driverAccount.countryIso,
            MEMBERSHIP_PLAN_SEGMENT to driverAccount.planSegment,
            REL_TYPE to driverAccount.relType,
            ORG_KEY to driverAccount.membershipPlanOrganizationKey
        )
        // Both checks must hold, and the variation is only looked up when the rewards feature is
        // enabled.
        return inRewardsExperiment(customAttributesForAccount) && inNaRewardsVariation(customAttributesForAccount)
    }

    /**
     * The local flag wins; a null or false remote value leaves maintenance off unless that flag is
     * on.
     */
    private val optimizelyApplicationMaintenanceConfiguration
        get() = featureSwitch.isEnabled(FeatureFlag.ENABLE_MAINTENANCE_MODE) || getBooleanConfiguration(APPLICATION_MAINTENANCE_KEY) == true

    private val optimizelyIgnore498Configuration: Boolean?
        get() = optimizelyHelper.getBooleanValue(ANDROID_APP_CONFIG_OPTIMIZELY_FLAG, IGNORE_498_KEY, sessionManager.userId.orEmpty())

    private fun getBooleanConfiguration(key: String): Boolean? =
        optimizelyHelper.getBooleanValue(ANDROID_APP_CONFIG_OPTIMIZELY_FLAG, key, sessionManager.userId.orEmpty())

    private fun getStringConfiguration(key: String): String? =
        optimizelyHelper.getFeatureString(ANDROID_APP_CONFIG_OPTIMIZELY_FLAG, key, sessionManager.userId.orEmpty())

    private fun getStringConfigurationWithAttributes(key: String, customAttributes: Map<String, String?>): String? =
        optimizelyHelper.getFeatureString(ANDROID_APP_CONFIG_OPTIMIZELY_FLAG, key, sessionManager.userId.orEmpty(), customAttributes.withoutNullValues())

    private fun inRewardsExperiment(customAttributes: Map<String, String?>): Boolean =
        optimizelyHelper.isFeatureEnabled(REWARDS_FLAG, sessionManager.userId.orEmpty(), customAttributes.withoutNullValues())

    /**
     * A null variation or any key other than IN_REWARDS_VARIATION gives false.
     */
    private fun inNaRewardsVariation(customAttributes: Map<String, String?>): Boolean =
        optimizelyHelper.getVariation(NA_REWARDS, sessionManager.userId.orEmpty(), customAttributes.withoutNullValues())?.key == IN_REWARDS_VARIATION

    /**
     * Attributes without a value are left out rather than sent as null.
     */
    private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * Replaces any earlier driver; later subtitle reads use its home country.
     */
    fun setDriver(driver: Driver) {
        this.driver = driver
    }
}
