/*
 * Pairs a trip with a flag telling whether it is completed.
 */
package com.dranoza.dranoza.model

data class TripDetailData(
    val trip: Trip,
    val isTripCompleted: Boolean
)
