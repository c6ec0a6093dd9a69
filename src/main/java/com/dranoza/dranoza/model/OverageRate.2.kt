package com.dranoza.dranoza.model

private fun isOverageRateUsable(
    distanceDailyAllowed: Int,
    distanceOverageRate: Float,
    distanceUnit: String?,
): Boolean {
    // Usable only when no daily distance is included, the rate is positive and the unit parses.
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
