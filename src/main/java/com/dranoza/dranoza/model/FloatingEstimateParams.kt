/*
 * Groups one estimate request's inputs: vehicle, account, optional community, start and end
 * coordinates, start and end times, and an extension count.
 */
package com.dranoza.dranoza.model

import java.time.ZonedDateTime

data class FloatingEstimateParams(
    val vehicleId : String,
    val accountId : String,
    val communityId : String?,
    val startLat : Float,
    val startLng : Float,
    val endLat : Float,
    val endLng : Float,
    val startTime : ZonedDateTime,
    val endTime : ZonedDateTime,
    val extension : Int
)
