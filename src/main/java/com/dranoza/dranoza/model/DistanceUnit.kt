package com.dranoza.dranoza.model

fun String?.asDistanceUnit(): DistanceUnit {
    // Only "km", in any case, gives kilometers; null, empty or anything else gives miles.
    return if (this?.lowercase() == "km") DistanceUnit.KILOMETERS
    else DistanceUnit.MILES
}
