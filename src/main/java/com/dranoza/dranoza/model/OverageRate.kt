/*
 * Builds an optional overage rate, returning one only when no daily distance is allowed, the rate
 * is positive and the unit string parses.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class OverageRate(
    val rate: Float,
    val distanceUnit: DistanceUnit?
) : Serializable

private fun isOverageRateUsable(
    distanceDailyAllowed: Int,
    distanceOverageRate: Float,
    distanceUnit: String?,
): Boolean {
    // For example, (0, 0.25f, a parsable unit) yields a rate of 0.25, while any nonzero allowance
    // or a zero rate yields null.
    return distanceDailyAllowed == 0 && distanceOverageRate > 0f && distanceUnit.asDistanceUnit() != null
}

fun makeOverageRate(
    distanceDailyAllowed: Int,
    distanceOverageRate: Float,
    distanceUnit: String?,
): OverageRate? =
    if (isOverageRateUsable(distanceDailyAllowed, distanceOverageRate, distanceUnit)) {
        OverageRate(distanceOverageRate, distanceUnit.asDistanceUnit())
    } else {
        null
    }
