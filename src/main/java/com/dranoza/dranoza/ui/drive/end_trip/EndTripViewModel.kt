/*
 * Drives the end-trip screen for one trip. onActivityCreated must run first, because it sets the
 * lateinit trip that every other method reads. Each assignment to viewState posts the new state to
 * viewStateLiveData, which the screen observes. Round trips get the lock-and-end details and may
 * get a delayed out-of-comms action. Floating trips fetch location-based parking rules that refine
 * the link, the tracking attribute and the text. A lock-and-end tap finishes with a navigation
 * result for floating trips and otherwise requests the progress screen.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.mvp.NavigationResult
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Delay handed to postDelayed before showOutOfCommsAction fires.
 */
private const val ZIPCARD_REQUIRED_DELAY = 200L

class EndTripViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val parkingRulesUseCase: ParkingRulesUseCase
) : BaseViewModel(tools) {

    /**
     * Reading it before onActivityCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var trip: Trip
    val showOutOfCommsAction = SingleLiveAction()

    val viewStateLiveData = MutableLiveData<EndTripViewState>()
    /**
     * postValue lets any thread assign the state; LiveData delivers only the latest of several
     * quick posts.
     */
    var viewState: EndTripViewState by Delegates.observable(
        EndTripViewState()
    ) { _, _, newValue -> viewStateLiveData.postValue(newValue) }

    // Default to GENERIC because if update location is failed, then we have the default Flex parking rules URL
    private var flexParkingRulesShown = FlexParkingRulesAttribute.GENERIC
    /**
     * Fallback link; onParkingRulesClicked uses it until a Local result replaces it.
     */
    private var flexDriveParkingRulesUrl =
        "https://help.example/parking-rules"

    fun onActivityCreated(trip: Trip) {
        this.trip = trip
        // The state is built before the rules request, so a later rules result copies onto the
        // trip-based state.
        updateViewState()
        trackScreenViewed()
        if(trip.isFloating()) {
            updateParkingRules()
        }
        if (isOutOfCommunications()) {
            showOutOfCommunications()
        }
    }

    private fun updateParkingRules() {
        // Only a Local result is handled; any other result type leaves the fallback URL and the
        // GENERIC attribute in place.
        subscribe(
            parkingRulesUseCase.parkingRulesForLocation(
                ParkingRulesUseCase.RequestType.DEVICE_POSITION,
                reactivePermissionsHelper
            ),
            success = { result ->
                when (result) {
                    is ParkingRulesUseCase.ResultType.Local -> {
                        flexDriveParkingRulesUrl = result.url
                        flexParkingRulesShown = result.linkTypeTrackingAttribute
                        // With no municipality the URL and attribute still change, but the text
                        // stays as it was.
                        result.municipality?.let {
                            viewState = viewState.copy(
                                parkingRulesText = resourceHelper.getString(
                                    R.string.view_borough_parking_rules,
                                    it
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    fun onParkingRulesClicked() {
        trackParkingRulesClicked()
        // Opens whichever URL is current at tap time, fallback or location-specific.
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    fun onLockAndEndClick() {
        trackLockAndEndTripClicked()
        if(trip.isFloating()) {
            // The state is rebuilt with the loading flag before finishing with result 1906 and no
            // data.
            updateViewState(isLoadingAfterClick = true)
            finishWithNavigationResult(
                NavigationResult(
                    1906,
                    null
                ))
        } else {
            // Every non-floating trip, not just round trips, goes to the progress screen.
            doNavigationRequest(
                EndTripProgressNavigationRequest(
                    trip = trip
                )
            )
        }
    }

    fun cancel() {
        finishWithResult(0)
    }

    /**
     * Builds a fresh state from the trip alone, so any field not listed here, such as
     * parkingRulesText, returns to its EndTripViewState default.
     */
    private fun updateViewState(isLoadingAfterClick: Boolean = false) {
        viewState = EndTripViewState(
            showRoundTripEndDetails = trip.isRoundTrip(),
            showFlexEndDetails = trip.isFloating(),
            showLockAndEndTripButton = trip.isRoundTrip(),
            showParkingRules = trip.isFloating(),
            showStartEndTimes = trip.isRoundTrip(),
            allowEditEndDateTime = trip.isRoundTrip(),
            mapPin = trip.endLocation.position,
            isLoadingAfterClick = isLoadingAfterClick
        )
    }

    private fun isOutOfCommunications(): Boolean {
        // A null bleSupport counts as no BLE. For example, a round trip whose end location is out
        // of communications gives true when bleSupport is null or false, and false when it is
        // true.
        return trip.isRoundTrip() && !trip.endLocation().inCommunications && trip.vehicle.bleSupport != true
    }

    private fun showOutOfCommunications() {
        postDelayed(showOutOfCommsAction, ZIPCARD_REQUIRED_DELAY)
    }

    private fun trackScreenViewed() {
        track(Tracker.TrackableAction.END_TRIP_SCREEN_VIEWED, tripAttributeMap(trip))
    }

    private fun trackLockAndEndTripClicked() {
        track(Tracker.TrackableAction.TAPPED_LOCK_AND_END_TRIP_BUTTON, tripAttributeMap(trip))
    }

    private fun trackParkingRulesClicked() {
        // Sends the source, the trip type and the parking-rules attribute in effect at tap time.
        track(
            Tracker.TrackableAction.TAPPED_PARKING_RULES_LINK,
            EventAttribute.Attribute.END_TRIP_SOURCE,
            EventAttribute("Trip Type", trip.serviceTypeName),
            flexParkingRulesShown.eventAttribute
        )
    }
}
