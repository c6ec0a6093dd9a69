/*
 * Runs a late-return error screen. On creation it fills a single view state with fixed texts and
 * an image, then starts loading the current trip and the driver, each in its own main-dispatcher
 * coroutine. Every change replaces the view state with a copy that carries a page loading flag, a
 * try-again button flag and an optional support sheet. Try again passes the loaded trip to the
 * can't-find-car use case and turns its result into a one-shot navigation event or an error
 * snackbar. Contact support opens a sheet, and the option picked there either fires the chat
 * action or tracks the tap and opens the dialer.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ErrorViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val reservationRepository: ReservationRepository,
    private val cantFindCarUseCase: CantFindCarUseCase
) : BaseViewModel(tools) {

    /**
     * Each update writes a new copy rather than changing fields in place, so collectors of
     * viewState see every change.
     */
    private val _viewState: MutableStateFlow<ErrorViewState> = MutableStateFlow(
        ErrorViewState()
    )
    val viewState: StateFlow<ErrorViewState> = _viewState.asStateFlow()

    /**
     * Only a successful driver fetch sets this; until then it stays null, and the call option then
     * tracks the tap but opens no dialer.
     */
    private var driver: Driver? = null
    /**
     * Only a successful trip fetch writes this; try again reads it and fetches again while it is
     * null.
     */
    var trip: Trip? = null
    /**
     * Try again and cancel both cancel this job, but nothing in this class assigns it.
     */
    var timerCoroutineJob: Job? = null

    val showCantFindCarFullProgressPageAction = SingleLiveAction()
    var errorSnackBarHostState = SnackbarHostState()

    // Failures inside the launched coroutines are ignored
    private fun showErrorSnackBar() {
        // showSnackbar suspends until the snackbar is dismissed, so it gets its own coroutine and
        // the caller is not held up.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                errorSnackBarHostState.showSnackbar(
                    resourceHelper.getString(R.string.late_return_error_text),
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

    fun fetchDriver() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                handleDriverResult(driverRepository.getDriver())
            }
        }
    }
    var contact = SnackbarHostState()

    /**
     * The texts are set first, before either fetch can change the state; the trip and driver
     * fetches then run as separate coroutines, in no set order.
     */
    init {
        _viewState.value = _viewState.value.copy(
            title = resourceHelper.getString(R.string.late_return_error_title),
            message = resourceHelper.getString(R.string.late_return_error_message),
            tryAgainTextDescription = resourceHelper.getString(R.string.late_return_try_again_button_text),
            contactSupportTextDescription = resourceHelper.getString(R.string.late_return_contact_support_button_text),
            imageRes = R.drawable.ic_technical_error
        )

        updateTripData()
        fetchDriver()
    }

    fun onCancelButtonClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                timerCoroutineJob?.cancel()
                // The button spinner is cleared even when no timer job was running.
                updateTryAgainLoadingState(false)
            }
        }
    }

    fun onTryAgainClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // If the trip has not loaded yet, or its fetch failed, the tap fetches it again and
                // the loading flag is never raised.
                val trip = trip ?: run {
                    updateTripData()
                    return@launch
                }

                timerCoroutineJob?.cancel()

                // The finally clears the button spinner whether the use case returns or throws; a
                // throw is then absorbed by the outer runCatching.
                try {
                    updateTryAgainLoadingState(true)

                    handleCantFindCarResult(
                        cantFindCarUseCase.execute(trip) {
                            // The use case gets this callback to show the full progress page; when
                            // it is called is up to the use case.
                            val event = showCantFindCarFullProgressPageAction
                            event.call()
                        }
                    )
                } finally {
                    updateTryAgainLoadingState(false)
                }
            }
        }
    }

    private fun getSupportViewState(): LocationAndSupportViewState {
        val supportTitle = resourceHelper.getString(R.string.get_support_title)
        val supportOptions = HelpAction.supportNavigationActions()
        val supportCancel = resourceHelper.getString(R.string.cancel)

        return LocationAndSupportViewState(
            supportTitle,
            supportOptions,
            supportCancel
        )
    }

    fun onContactSupportClicked() {
        // update applies the change atomically to the current value, so a concurrent state write
        // is not lost.
        _viewState.update { currentState ->
            currentState.copy(
                supportViewState = getSupportViewState()
            )
        }
    }

    fun optionSelected(action: HelpAction) {
        // The sheet closes first, so every option, including the ones not handled below, dismisses
        // it.
        closeBottomSheet()

        when (action) {
            HelpAction.CHAT_WITH_SUPPORT -> chatWithSupportAction.call()
            HelpAction.CALL_SUPPORT -> {
                onCallDranozaClicked()
            }
            else -> return
        }
    }

    fun closeBottomSheet() {
        _viewState.value = _viewState.value.copy(
            supportViewState = null
        )
    }

    val chatWithSupportAction = SingleLiveAction()
    val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Trip>()
    val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<String>()

    /**
     * Leaves the loading flag to the trip fetch, which raised it.
     */
    private fun handleDriverResult(result: DriverResult) {
        when (result) {
            is DriverResult.Success -> {
                driver = result.driver
            }
            else -> { }
        }
    }

    private fun updateTripData(
        shouldClearCache: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // The flag goes up before the suspending call; handleCurrentTripResult lowers it
                // on return and onFailure lowers it on a throw, so it cannot stay raised.
                updateLoadingState(true)
                handleCurrentTripResult(reservationRepository.getCurrentTrip(shouldClearCache))
            }.onFailure {
                updateLoadingState(false)
            }
        }
    }

    private fun handleCurrentTripResult(
        result: Result<Trip>
    ) {
        updateLoadingState(false)

        // A non-success result keeps the earlier trip value, possibly null, so a later try again
        // fetches again.
        when (result) {
            is Result.Success -> { trip = result.data }
            else -> {}
        }
    }

    private fun updateLoadingState(isLoading: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isLoading = isLoading
        )
    }

    private fun updateTryAgainLoadingState(isTryAgainLoading: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            tryAgainButtonLoading = isTryAgainLoading
        )
    }

    private fun handleCantFindCarResult(result: CantFindCarResultEvent) {
        when (result) {
            is CantFindCarResultEvent.NavigateToHelpOptions -> {
                // postValue hands the value to the main thread later; if two values are posted
                // before it runs, observers get only the last.
                navigateToLateReturnHelpOptionsEvent.postValue(result.reservationId)
            }
            is CantFindCarResultEvent.NavigateToVehicleDetails -> {
                navigateToVehicleLocationDetailsEvent.postValue(result.trip)
            }
            is CantFindCarResultEvent.ShowError -> {
                showErrorSnackBar()
            }
            else -> {}
        }
    }

    private fun onCallDranozaClicked() {
        // The tap is tracked before the phone is checked, so it is recorded even when the dialer
        // does not open.
        track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, EventAttribute.Attribute.CALL_DRANOZA_ACCOUNT)

        driver?.memberServicesPhone?.let {
            openDialer(it)
        }
    }
}
