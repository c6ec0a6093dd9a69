/*
 * Pairs a trip with a flag that tells whether the trip is completed.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.model.Trip

data class TripDetailData(
    val trip: Trip,
    val isTripCompleted: Boolean
)
