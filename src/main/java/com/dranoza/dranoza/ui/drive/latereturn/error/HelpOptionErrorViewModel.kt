/*
 * Backs an error screen with try-again and contact-support buttons, publishing its texts, image
 * and loading flags through one state flow. Creation fills in the fixed texts and starts loading
 * the current trip and the driver. Try again passes the loaded trip to CantFindCarUseCase and
 * turns the outcome into a navigation event or an error snackbar; if no trip has loaded yet, it
 * only reloads the trip. Contact support puts a support sheet state into the flow, and choosing an
 * option clears it and then opens chat or dials the driver's member services number. Exceptions in
 * the launched coroutines are caught and dropped.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HelpOptionErrorViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val reservationRepository: ReservationRepository,
    private val cantFindCarUseCase: CantFindCarUseCase
) : BaseViewModel(tools) {
    /**
     * Every update replaces the whole state with a copy, so a field that an update leaves out
     * keeps its previous value.
     */
    private val _viewState: MutableStateFlow<HelpOptionErrorViewState> =
        MutableStateFlow(HelpOptionErrorViewState())
    val viewState: StateFlow<HelpOptionErrorViewState> =
        _viewState.asStateFlow()
    /**
     * Cancelled at the start of each retry that has a trip, and on cancel.
     */
    var timerCoroutineJob: Job? = null
    /**
     * Stays null until getCurrentTrip returns Result.Success; onTryAgainClicked only reloads the
     * trip while it is null.
     */
    var trip: Trip? = null
    private var driver: Driver? = null
    val showCantFindCarFullProgressPageAction = SingleLiveAction()

    /**
     * Host state that showErrorSnackBar shows its message in, so the UI must observe this same
     * instance.
     */
    var errorSnackBarHostState = SnackbarHostState()
    var contact = SnackbarHostState()
    val chatWithSupportAction = SingleLiveAction()
    val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Trip>()
    val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<String>()


    init {
        _viewState.value = viewState.value.copy(
            title = resourceHelper.getString(R.string.late_return_error_title),
            message = resourceHelper.getString(R.string.late_return_error_message),
            tryAgainTextDescription = resourceHelper.getString(R.string.late_return_try_again_button_text),
            contactSupportTextDescription = resourceHelper.getString(R.string.late_return_contact_support_button_text),
            imageRes = R.drawable.ic_technical_error,
        )
        // Both loads launch on Main and finish in either order, which is why handleDriverResult
        // checks trip before it clears the spinner.
        updateTripData()
        fetchDriver()
    }


    private fun showErrorSnackBar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine
        // rather than inside the caller's.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                errorSnackBarHostState.showSnackbar(
                    message = resourceHelper.getString(R.string.late_return_error_text),
                    duration = SnackbarDuration.Short
                )
            } catch (e: Throwable) {
                // Failures are dropped; there is no error handler
            }
        }
    }

    private fun updateTryAgainLoadingState(isLoading: Boolean = false) {
        _viewState.value = viewState.value.copy(tryAgainButtonLoading = isLoading)
    }

    private fun updateLoadingState(isLoading: Boolean = false) {
        _viewState.value = viewState.value.copy(isLoading = isLoading)
    }

    private fun handleCurrentTripResult(result: Result<Trip>) {
        // The spinner is cleared on both success and failure; a failed result leaves any earlier
        // trip in place.
        updateLoadingState()
        if (result is Result.Success) {
            trip = result.data
        }
    }

    private fun handleDriverResult(result: DriverResult) {
        // Trip and driver loads share one isLoading flag; only the trip load hides the spinner.
        if (trip != null) _viewState.value = viewState.value.copy(isLoading = false)

        // On failure the driver keeps its old value, possibly null, so a later call-support tap
        // may dial nothing.
        if (result is DriverResult.Success) {
            driver = result.driver
        }
    }

    /**
     * Built fresh on each read, so the resource strings are looked up again every time the sheet
     * opens.
     */
    private val supportViewState: LocationAndSupportViewState
        get() = LocationAndSupportViewState(
            title = resourceHelper.getString(R.string.get_support_title),
            options = HelpAction.supportNavigationActions(),
            cancelButtonText = resourceHelper.getString(R.string.cancel)
        )

    /**
     * Any result type not matched below is ignored without feedback.
     */
    private fun handleCantFindCarResult(result: CantFindCarResultEvent) {
        if (result is CantFindCarResultEvent.NavigateToVehicleDetails) {
            navigateToVehicleLocationDetailsEvent.postValue(result.trip)
        } else if (result is CantFindCarResultEvent.NavigateToHelpOptions) {
            navigateToLateReturnHelpOptionsEvent.postValue(result.reservationId)
        } else if (result is CantFindCarResultEvent.ShowError) {
            showErrorSnackBar()
        }
    }

    /**
     * Every call in this class uses the default, clearCache = false.
     */
    private fun updateTripData(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Set inside the try so that a throwing getCurrentTrip reaches the catch, which
                // clears the spinner again.
                updateLoadingState(true)
                val tripResult: Result<Trip> = reservationRepository.getCurrentTrip(clearCache)
                handleCurrentTripResult(tripResult)
            } catch (e: Throwable) {
                // Failures are dropped; there is no error handler
                updateLoadingState()
            }
        }
    }

    fun onContactSupportClicked() {
        // update applies the copy atomically, and closeBottomSheet later sets this field back to
        // null.
        _viewState.update { current ->
            current.copy(
                supportViewState = supportViewState
            )
        }
    }

    private fun onCallDranozaClicked() {
        track(
            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.CALL_DRANOZA_ACCOUNT
        )
        // The tracking event is sent even when the driver or its phone is null, in which case no
        // dialer opens.
        driver?.memberServicesPhone?.let {
            openDialer(it)
        }
    }

    fun closeBottomSheet() {
        _viewState.value = viewState.value.copy(
            supportViewState = null
        )
    }

    fun fetchDriver() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = driverRepository.getDriver()
                handleDriverResult(result)
            } catch (e: Throwable) {
                // Failures are dropped; there is no error handler
            }
        }
    }

    fun onTryAgainClicked() {
        viewModelScope.launch(Dispatchers.Main){
            try {
                // Until the current trip has loaded, a tap fetches it again and shows no try-again
                // loading state.
                val trip = trip ?: run {
                    updateTripData()
                    return@launch
                }
                timerCoroutineJob?.cancel()
                try {
                    updateTryAgainLoadingState(true)
                    // The lambda lets the use case trigger the full progress page while execute is
                    // still suspended, before it returns its event.
                    val event = cantFindCarUseCase.execute(trip){
                        showCantFindCarFullProgressPageAction.call()
                    }
                    handleCantFindCarResult(event)
                } finally {
                    updateTryAgainLoadingState(false)
                }
            } catch (e: Throwable) {
                // Failures are dropped; there is no error handler
            }
        }
    }

    /**
     * Clears only the timer job and the button state; a retry whose execute is still running is
     * not cancelled here.
     */
    fun onCancelButtonClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                timerCoroutineJob?.cancel()
                updateTryAgainLoadingState(false)
            } catch (e: Throwable) {
                // Failures are dropped; there is no error handler
            }
        }
    }

    fun optionSelected(action: HelpAction) {
        // The sheet closes before the action runs, so a chat or call never leaves it showing, and
        // any other action only closes it.
        closeBottomSheet()

        when (action) {
            HelpAction.CHAT_WITH_SUPPORT -> {
                chatWithSupportAction.call()
            }
            HelpAction.CALL_SUPPORT -> {
                onCallDranozaClicked()
            }
            else -> {}
        }
    }
}
