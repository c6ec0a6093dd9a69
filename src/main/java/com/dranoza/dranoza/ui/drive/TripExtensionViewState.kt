/*
 * Holds what the trip extension screen shows: cost estimates, the trip, failure flags and loading.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.Trip

data class TripExtensionViewState(
    val extendList: List<CostEstimate> = emptyList(),
    val trip: Trip,
    val estimateFail: Boolean = false,
    val availabilityFail: Boolean = false,
    val isLoading: Boolean = false
)
