/*
 * Handles the pre-drive cleanliness choice for a trip: each click logs a tracker event tagged with
 * the reservation and vehicle IDs and posts a CleanlinessReportRequest. The clean path dismisses
 * the dialog at once. The dirty path instead emits a navigation request for the dirty-car report.
 * A later RESULT_OK navigation result shows success and dismisses the dialog. The trip must be
 * assigned before any click handler runs.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.report.CleanlinessReportRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class StartTripDialogPresenter @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    /**
     * Must be set before either click handler or attribute getter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trip: Trip

    val dismissDialogAction = SingleLiveAction()
    val showSuccessAction = SingleLiveAction()

    val reportDirtyCarEvent = SingleLiveEvent<ReportDirtyCarNavigationRequest>()

    /**
     * A computed getter, so each access builds a fresh attribute from whatever trip is assigned at
     * that moment.
     */
    private val vehicleIdAttribute: EventAttribute
        get() {
            return EventAttribute(
                "Vehicle ID",
                trip.vehicle.id
            )
        }

    private val reservationIdAttribute: EventAttribute
        get() {
            return EventAttribute(
                "Reservation ID",
                trip.reservationId
            )
        }

    override fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        actionUri: Uri?,
        extras: Bundle?
    ): Boolean {
        // Only RESULT_OK acts: success is shown before the dismiss. Any other result code does
        // nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                showSuccessAction.call()
                dismissDialogAction.call()
            }
        }
        // Returns true for every request and result code, whether or not anything was done.
        return true
    }

    fun onCleanCarClicked() {
        tracker.track(
            Tracker.TrackableAction.PRE_DRIVE_CHECKLIST_SELECTED,
            EventAttribute.Attribute.PRE_DRIVE_CHECKLIST_CLEAN,
            reservationIdAttribute,
            vehicleIdAttribute
        )
        reportCleanliness(isClean = true)
        dismissDialogAction.call()
    }

    fun onDirtyCarClicked() {
        tracker.track(
            Tracker.TrackableAction.PRE_DRIVE_CHECKLIST_SELECTED,
            EventAttribute.Attribute.PRE_DRIVE_CHECKLIST_DIRTY,
            reservationIdAttribute,
            vehicleIdAttribute
        )
        // Unlike the clean path, the dialog is not dismissed here; it stays open until
        // onNavigationResult sees RESULT_OK.
        reportCleanliness(isClean = false)
        reportDirtyCarEvent.value = ReportDirtyCarNavigationRequest(
            trip,
            EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_CHECKLIST,
            fromHelpSection = false
        )
    }

    /**
     * Shared by both click paths, so clean and dirty choices send the same request shape and
     * differ only in the isClean flag.
     */
    private fun reportCleanliness(isClean: Boolean) {
        post(
            CleanlinessReportRequest(
                trip.reservationId(),
                trip.vehicle.id,
                isClean
            )
        )
    }
}
