/*
 * Backs a trip-extension dialog. configure stores the trip, estimate and vehicle availability, and
 * each click handler records the chosen option with the tracker and then fires
 * dismissDialogAction, in some cases first firing quickExtendAction or posting an
 * EditTripNavigationRequest. configure must run before any tracking call or click handler, because
 * trip is lateinit and the lazy tracking values read trip and isVehicleAvailable on first use.
 * Those lazies then cache, so a later configure does not change the events or attributes already
 * built. A navigation result of RESULT_OK also dismisses the dialog.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.book.trips.tripdetail.EditTripNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class ExtendTripDialogPresenter @Inject internal constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val dismissDialogAction = SingleLiveAction()
    val quickExtendAction = SingleLiveAction()
    val editTripEvent = SingleLiveEvent<EditTripNavigationRequest>()
    val setEstimateState = MutableLiveData<String>()

    /**
     * Evaluated once, on the first trackScreenViewed, from whatever availability was configured at
     * that moment.
     */
    private val screenAction by lazy {
        if (isVehicleAvailable)
            TrackableAction.FAST_EXTEND_SCREEN_VIEWED
        else
            TrackableAction.EXTENSION_UNAVAILABLE_SCREEN_VIEWED
    }

    private val selectedOptionAction by lazy {
        if (isVehicleAvailable)
            TrackableAction.SELECTED_OPTION_IN_FAST_EXTEND_SCREEN
        else
            TrackableAction.SELECTED_OPTION_IN_EXTENSION_UNAVAILABLE_SCREEN
    }
    /**
     * Reading trip here throws UninitializedPropertyAccessException if configure has not run, and
     * the first trip read stays cached.
     */
    private val reservationIdAttribute by lazy {
        EventAttribute("Reservation ID", trip.reservationId)
    }
    private val vehicleIdAttribute by lazy {
        EventAttribute("Vehicle ID", trip.vehicle.id)
    }

    lateinit var trip: Trip
    lateinit var estimate: String
    var isVehicleAvailable: Boolean = false

    /**
     * Returns true for every result; only RESULT_OK dismisses, and any other code leaves the
     * dialog open.
     */
    override fun onNavigationResult(
        requestCode: Int,
        result: Int,
        data: Uri?,
        extras: Bundle?,
    ): Boolean {
        when (result) {
            AppCompatActivity.RESULT_OK -> dismissDialogAction.call()
            else -> {}
        }
        return true
    }

    fun configure(trip: Trip, estimate: String, isVehicleAvailable: Boolean) {
        this.trip = trip
        this.estimate = estimate
        this.isVehicleAvailable = isVehicleAvailable

        // The estimate is published only when isNotNullOrBlank holds and the vehicle is available;
        // for example configure(trip, "$12", false) leaves setEstimateState untouched, keeping any
        // earlier value.
        if (estimate.isNotNullOrBlank() && isVehicleAvailable) {
            setEstimateState.value = estimate
        }
    }

    fun onNeverMindClicked() {
        trackOptionSelected(NEVER_MIND_OPTION)
        dismissDialogAction.call()
    }

    fun onAdd30MinutesButtonClicked() {
        trackOptionSelected(ADD_30_MIN_OPTION)
        quickExtendAction.call()
        dismissDialogAction.call()
    }

    fun onViewAvailabilityClicked() {
        trackOptionSelected(VIEW_AVAILABILITY_OPTION)
        // The request carries the configured trip and the fixed source label "Drive".
        editTripEvent.value = EditTripNavigationRequest(trip, "Drive")
        dismissDialogAction.call()
    }

    fun onGotItClicked() {
        trackOptionSelected(GOT_IT_OPTION)
        dismissDialogAction.call()
    }

    fun trackScreenViewed() {
        tracker.track(screenAction,
            reservationIdAttribute,
            vehicleIdAttribute
        )
    }

    /**
     * Each option event carries the option label plus the same cached reservation and vehicle
     * attributes as the screen-viewed event.
     */
    private fun trackOptionSelected(option: String) {
        tracker.track(selectedOptionAction,
            EventAttribute(SELECTED_OPTION_ATTRIBUTE_NAME, option),
            reservationIdAttribute,
            vehicleIdAttribute
        )
    }
}

/**
 * These strings are the attribute name and values sent with the option-selected event.
 */
const val SELECTED_OPTION_ATTRIBUTE_NAME = "Selected Option"
const val NEVER_MIND_OPTION = "Never Mind"
const val VIEW_AVAILABILITY_OPTION = "View Availability"
const val GOT_IT_OPTION = "Got It"
const val ADD_30_MIN_OPTION = "Add 30 Min"
