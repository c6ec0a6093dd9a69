/*
 * Drives a screen where the user either changes car or cancels a trip for one reservation. setData
 * stores the reservation id and the waiting-screen flag and fills the title and description.
 * resume shows loading and then fetches the current trip, the driver and the cant-find-car data
 * for that reservation. The click handlers read the stored trip and reservationId, so setData and
 * a successful fetch must come before the clicks. One-shot outcomes go out through the live
 * actions and events, and lasting UI goes through the state flow.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

import com.fullstory.FS
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase
import com.dranoza.dranoza.helpers.launch
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DrivingCreditOrRefundData
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn
import com.dranoza.dranoza.ui.search.SearchCriteria
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val TAG = "ChangeCarOrCancelTripViewModel"

class ChangeCarOrCancelTripViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val cantFindCarDataWithDriverAndCurrentTripUseCase: CantFindCarDataWithDriverAndCurrentTripUseCase,
    private val cantFindCarDataUseCase: CantFindCarUseCase
) :
    BaseViewModel(tools) {

    /**
     * Every update copies the current value, so fields set by other methods (texts, loading,
     * button) are kept.
     */
    private val _viewState = MutableStateFlow(ChangeCarOrCancelTripViewState())
    val viewState = _viewState.asStateFlow()

    val closeAction = SingleLiveAction()
    val navigateToCancelTripEvent = SingleLiveEvent<String>()
    val doSearchAction = SingleLiveEvent<SearchCriteria>()

    private var isFromWaitingScreen = false
    private var driver: Driver? = null
    private var trip: Trip? = null
    /**
     * Set by setData and used both as the fetch key and as the payload for the cancel-trip
     * navigation.
     */
    private var reservationId: String = ""
    var refund: DrivingCreditOrRefundData? = null

    private fun fetchCantFindCarWithDriverAndCurrentTrip() = launch {

        val result = cantFindCarDataWithDriverAndCurrentTripUseCase.cantFindCarDataWithDriverAndCurrentTrip(reservationId)
        // Cleared before branching, so loading stops on success, failure and network failure
        // alike.
        updateLoadingState(false)
        when (result) {
            is Result.Success -> {
                // If data is null, trip and driver both become null, and onChangeCarClicked then
                // shows the generic failure message.
                trip = result.data?.currentTrip
                driver = result.data?.driver
                result.data?.cantFindCarData?.let(::handleCantFindCar)
            }
            is Result.Failure -> {
                // Only these three codes close the screen. Any other code, or no code at all, is
                // just logged and the screen stays open.
                result.errorCode?.let { errorCode ->
                    when (errorCode) {
                        "TRIP_FAILURE", "DRIVER_FAILURE", "CANT_FIND_CAR_FAILURE" -> closeScreen()
                        else -> FS.log_d(TAG, "Can find car api failure")
                    }
                } ?: FS.log_d(TAG, "Can find car api failure")
            }
            is Result.NetworkFailure -> { }
        }

    }

    /**
     * Picks both texts from isFromWaitingScreen. setData calls it.
     */
    private fun updateData() {
        val titleMessage =
                if (isFromWaitingScreen) {
                    resourceHelper.getString(R.string.change_or_cancel_trip_waiting_screen_title)
                } else {
                    resourceHelper.getString(R.string.change_or_cancel_trip_screen_title)
                }
        val descriptionMessage =
                if (isFromWaitingScreen) {
                    resourceHelper.getString(R.string.change_or_cancel_trip_waiting_screen_message)
                } else {
                    resourceHelper.getString(R.string.change_or_cancel_trip_screen_message)
                }
        _viewState.value = _viewState.value.copy(titleMessage = titleMessage, descriptionMessage = descriptionMessage)
    }

    private fun updateLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = isLoading)
    }

    /**
     * Also reached from the fetch failure branch.
     */
    fun closeScreen() {
        updateLoadingState(false)
        closeAction.call()
    }

    /**
     * The button stays hidden, as the state defaults, until a successful fetch returns
     * cant-find-car data.
     */
    fun handleCantFindCar(it: CantFindCarData) {
        _viewState.value = _viewState.value.copy(isChangeCarButtonVisible = it.changeCar)
    }

    fun onCancelTripClicked() {
        tracker.track(Tracker.TrackableAction.CANCEL_BUTTON_TAPPED, mutableMapOf("Initiate The Cancel Flow" to true))
        navigateToCancelTripEvent.postValue(reservationId)
    }

    fun onChangeCarClicked() {
        // Always the UNDER_TIME key, whatever isFromWaitingScreen is.
        val source = LateReturn.UNDER_TIME.key
        tracker.track(Tracker.TrackableAction.CHANGE_CAR_SERVICE_FAILURE_TAPPED, mutableMapOf("Source" to source))
        // Without a trip from a successful fetch, the user gets the generic failure message
        // instead of a search.
        trip?.let { trip ->
            val searchCriteria = cantFindCarDataUseCase.createSearchCriteria(trip)
            doSearchAction.postValue(searchCriteria)
        } ?: showMessage(message = resourceHelper.getGenericFailureMessage())
    }

    /**
     * Each call shows loading again and refetches, which replaces trip, driver and the button
     * visibility.
     */
    fun resume() {
        updateLoadingState(true)
        fetchCantFindCarWithDriverAndCurrentTrip()
    }

    fun setData(changeCarOrCancelTripData: ChangeCarOrCancelTripData) {
        reservationId = changeCarOrCancelTripData.reservationId
        isFromWaitingScreen = changeCarOrCancelTripData.isFromWaitingScreen
        updateData()
    }

}
