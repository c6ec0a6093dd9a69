/*
 * Handles the hold-again choice. It stores a fixed 15-minute hold duration, tracks the purchase
 * with the vehicle id, and then fires a one-shot action that the dialog turns into a paid
 * reservation request.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

private const val HOLD_DURATION_MINUTES = 15

class PaidHoldRequiredDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val savedReservationHelper: SavedReservationHelper
) : BaseViewModel(tools) {

    val extendHoldAction = SingleLiveAction()

    fun onHoldAgainClicked(vehicleId: String) {
        // This is saved before the action fires, so the duration is already stored when the
        // listener creates the reservation.
        savedReservationHelper.saveHoldDuration(HOLD_DURATION_MINUTES)
        track(
            Tracker.TrackableAction.FLEX_BUYS_HOLD_ON_SAME_VEHICLE_AFTER_SEARCH,
            EventAttribute.Attribute.FLEX_SINGLE_HOLD_TIME,
            EventAttribute("Vehicle ID", vehicleId)
        )
        extendHoldAction.call()
    }
}
