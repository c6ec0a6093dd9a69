package com.dranoza.dranoza.model

import java.io.Serializable

/**
 * A null distanceUnit means the rate carries no unit of its own.
 */
data class OverageRate(
    val rate: Float,
    val distanceUnit: DistanceUnit?
) : Serializable
