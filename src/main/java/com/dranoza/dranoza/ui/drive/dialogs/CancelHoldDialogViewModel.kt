/*
 * Turns the dialog's button taps into two actions that the fragment observes. When a reservation
 * is cancelled while a hold duration is saved, it also records an analytics event.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class CancelHoldDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val savedReservationHelper: SavedReservationHelper,
) : BaseViewModel(tools) {

    val dismissDialogAction = SingleLiveAction()
    val cancelReservationAction = SingleLiveAction()

    fun onCancelReservationClicked() {
        // The cancel action fires first, whether or not the tracking below runs.
        cancelReservationAction.call()

        // The event is sent only when a hold duration is saved; its string form becomes the
        // attribute value.
        if (savedReservationHelper.getHoldDuration() != null) {
            track(
                Tracker.TrackableAction.FLEX_CANCELLED_RESERVATION_AFTER_BUYING_HOLD,
                EventAttribute("Hold Time Duration", savedReservationHelper.getHoldDuration().toString())
            )
        }
    }

    fun onKeepReservationClicked() {
        dismissDialogAction.call()
    }

    override fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        uri: Uri?,
        data: Bundle?
    ): Boolean {
        // Only RESULT_OK closes the dialog through the keep path. The method returns true for
        // every result code.
        if (resultCode == Activity.RESULT_OK) {
            dismissDialogAction.call()
        }
        return true
    }
}
