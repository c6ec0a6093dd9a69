/*
 * Lists the outcomes of a can't-find-car flow: an error, or one of four navigation targets, each
 * carrying the data its destination needs.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.Trip
import java.time.LocalDateTime

sealed class CantFindCarResultEvent {
    /**
     * Holds no data, so one shared instance serves every error.
     */
    data object ShowError : CantFindCarResultEvent()
    data class NavigateToVehicleDetails(val trip: Trip) : CantFindCarResultEvent()
    data class NavigateToThankYouWaiting(val startTime: LocalDateTime) : CantFindCarResultEvent()
    data class NavigateToStillWaiting(val changeCarOrCancelTripData: ChangeCarOrCancelTripData) :
        CantFindCarResultEvent()

    data class NavigateToHelpOptions(val reservationId: String) : CantFindCarResultEvent()
}
