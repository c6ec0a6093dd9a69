/*
 * Extensions on a possibly null Trip answer status questions and return false for null. isActive
 * relies on notExpired for floating upcoming trips, and feature switches can override the
 * proximity check and the end-trip reporting check.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import java.time.LocalDateTime

fun Trip?.isActive(timeHelper: TimeHelper): Boolean {
    if (this == null) return false
    if (isDetached) return false
    // A floating upcoming trip stays active only while its hold has not expired.
    if (isFloating && isUpcoming) return notExpired(timeHelper)
    return isUpcoming || isOngoing
}

fun Trip?.notExpired(timeHelper: TimeHelper): Boolean {
    val holdExpirationTime: LocalDateTime = this?.holdExpirationTime ?: return false
    return timeHelper.isEqualOrAfter(holdExpirationTime, timeHelper.currentLocalDateTime)
}

fun Trip?.requiresRoundTripProximityCheck(featureSwitch: FeatureSwitch): Boolean {
    if (this == null) return false
    // Once the ride has a start time, no proximity check applies.
    if (ride.startTime != null) return false
    if (featureSwitch.isEnabled(FeatureFlag.DISABLE_UNLOCK_RANGE_CHECK)) return false
    return hasMobileUnlockFeature() && isRoundTrip
}

fun Trip.showEndTripReporting(featureSwitch: FeatureSwitch): Boolean =
    featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_END_TRIP_PHOTOS) || isEndTripReporting()
