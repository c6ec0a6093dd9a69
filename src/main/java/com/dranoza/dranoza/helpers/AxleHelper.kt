/*
 * Decides whether Axle is offered to a driver. The ENABLE_AXLE flag must be on, and the driver
 * must be a US driver.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AxleHelper @Inject constructor(
    private val featureSwitch: FeatureSwitch,
) {
    fun isAxleEnabled(driver: Driver): Boolean =
        featureSwitch.isEnabled(FeatureFlag.ENABLE_AXLE) && driver.isUSDriver
}
