package com.dranoza.dranoza.model

import java.io.Serializable

fun String?.asDistanceUnit(): DistanceUnit {
    // Only "km", in any case, gives kilometers; null, empty or anything else gives miles.
    return if (this?.lowercase() == "km") DistanceUnit.KILOMETERS
    else DistanceUnit.MILES
}

/**
 * Enums serialize by constant name, so renaming one breaks stored data.
 */
enum class DistanceUnit : Serializable {
    MILES,
    KILOMETERS
}

/**
 * Short unit name after a rate, e.g. "$0.45 per mile" or "per km".
 */
fun String?.asDistanceName(): String =
    if (asDistanceUnit() == DistanceUnit.KILOMETERS) "km" else "mile"

/**
 * Unit name after an amount, e.g. "180 miles" or "300 km".
 */
fun String?.asDistanceNamePlural(): String =
    if (asDistanceUnit() == DistanceUnit.KILOMETERS) "km" else "miles"

/**
 * Unit name written out, e.g. "mile" or "kilometer".
 */
fun String?.asDistanceFullName(): String =
    if (asDistanceUnit() == DistanceUnit.KILOMETERS) "kilometer" else "mile"
