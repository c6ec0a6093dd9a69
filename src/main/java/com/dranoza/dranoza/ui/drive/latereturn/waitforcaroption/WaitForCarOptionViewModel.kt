/*
 * Drives the late-return wait-for-car screen. resume fetches the trip, driver and delay data for
 * the reservation given to initialize. The previous booking's delay status then either builds the
 * under-ten-minute option list, switches the state to the over-ten-minute mode, or closes the
 * screen. Selecting an option updates both selectedOption and the itemStates of the StateFlow view
 * state. Accepting either extends the trip or redeems driving credit, each in a coroutine that
 * toggles the accept button's loading flag. Results leave as SingleLiveEvent navigation posts, a
 * close action, a bottom sheet spec in the state, or an error snackbar.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.Country
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.DRIVING_CREDIT
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.EXTEND_TRIP
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.WAIT_FOR_CAR
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val FREE_30_MINTUES_VALUE = "free 30min extension"
private const val DRIVING_CREDIT_VALUE = "driving credit"
internal const val TAG = "WaitForCarOptionViewModel"

/**
 * The constructor only receives dependencies. initialize has to run before resume, because resume
 * sends whatever reservationId holds at that moment to the use case.
 */
class WaitForCarOptionViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val formatHelper: FormatHelper,
    private val statusHelper: StatusHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper,
    private val cantFindCarDataWithDriverAndCurrentTripUseCase: CantFindCarDataWithDriverAndCurrentTripUseCase,
    private val cantFindCarDataUseCase: CantFindCarUseCase,
    private val drivingCreditRepository: DrivingCreditRepository,
    private val reverseGeocodeRepository: ReverseGeocodeRepository
) : BaseViewModel(tools) {

    /**
     * Assigned in handleCantFindCar before the delay status is inspected, so any received data
     * sets it. onDoesNotWorkClicked checks isInitialized, so a tap before the data arrives does
     * nothing.
     */
    private lateinit var cantFindCarData: CantFindCarData
    /**
     * The option that accept acts on. It is set to the first built option when the list is made
     * and changed by onOptionsSelected. It stays null when no option was built, and then
     * onAcceptClicked only tracks the tap.
     */
    private var selectedOption: WaitForCarOptionsItemViewState? = null
    /**
     * Views observe only the read-only viewState. Every change replaces the whole state with a
     * copy that alters one or two fields, so the other fields survive each update.
     */
    private val _viewState =
        MutableStateFlow(
            WaitForCarOptionViewState()
        )
    val viewState: StateFlow<WaitForCarOptionViewState> = _viewState.asStateFlow()

    /**
     * Both navigation events carry the screen's reservationId, and onDoesNotWorkClicked posts to
     * exactly one of them.
     */
    val navigateToChangeCarOrCancelTripEvent = SingleLiveEvent<String>()
    val navigateToCancelOrKeepTripEvent = SingleLiveEvent<String>()
    val navigateToThankYouWaitingEvent = SingleLiveEvent<ThankYouWaitingData>()
    val doSearchAction = SingleLiveEvent<SearchCriteria>()
    val closeAction = SingleLiveAction()

    /**
     * Stays empty until initialize runs. onWaitForCarButtonClicked does not read it; it takes the
     * id from trip instead.
     */
    private var reservationId: String = ""

    /**
     * trip and driver stay null until a fetch succeeds. After that they are taken straight from
     * the result and can still be null if the result carries none.
     */
    private var trip: Trip? = null
    private var driver: Driver? = null

    fun initialize(reservationId: String) {
        this.reservationId = reservationId
    }

    /**
     * A var, so a different SnackbarHostState can be assigned. showErrorSnackBar uses whichever
     * instance is held when its coroutine runs.
     */
    var errorSnackBarHostState: SnackbarHostState = SnackbarHostState()

    /**
     * Each call sets loading and fetches again. The fetch clears the flag whether the use case
     * returns or throws.
     */
    fun resume() {
        updateLoadingState(isLoading = true)
        fetchCantFindCarWithDriverAndCurrentTrip(reservationId)
    }

    private fun fetchCantFindCarWithDriverAndCurrentTrip(reservationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // runCatching catches anything thrown by the use case or by the handling below. In
            // that case it clears loading and shows the generic error snackbar. A NetworkFailure
            // result only clears loading.
            runCatching {
                val result =
                    cantFindCarDataWithDriverAndCurrentTripUseCase.cantFindCarDataWithDriverAndCurrentTrip(
                        reservationId
                    )
                updateLoadingState(false)
                when (result) {
                    is Result.Success -> {
                        // Both fields are overwritten on every success, even with null values.
                        trip = result.data?.currentTrip
                        driver = result.data?.driver
                        // With no cantFindCarData in the result, the option list and the mode flag
                        // keep their previous values.
                        result.data?.cantFindCarData?.let { cantFindCarData ->
                            handleCantFindCar(cantFindCarData)
                        }
                    }
                    is Result.Failure -> when (result.errorCode) {
                        "TRIP_FAILURE", "DRIVER_FAILURE", "CANT_FIND_CAR_FAILURE" -> {
                            // These three error codes close the screen, unless an accept request
                            // is in flight, because navigateBack checks the button loading flag.
                            // Any other error code is only logged.
                            navigateBack()
                        }
                        else -> Log.d(TAG, "Can find car api failure")
                    }
                    is Result.NetworkFailure -> {
                    }
                }
            }.onFailure {
                updateLoadingState(false)
                showErrorSnackBar()
            }
        }
    }

    /**
     * Stores the data for onDoesNotWorkClicked, then picks the screen mode from the previous
     * booking's delay status. optionsList starts empty on each call, so a refetch rebuilds the
     * options from scratch.
     */
    private fun handleCantFindCar(cantFindCarData: CantFindCarData) {
        val optionsList = mutableListOf<WaitForCarOptionsItemViewState>()

        this.cantFindCarData = cantFindCarData

        when (cantFindCarData.delayStatusPreviousBooking) {
            // One to ten minutes late builds the options. If waitForCar is null,
            // updateHelpOptionList returns without touching the state.
            DelayStatusAction.OneToTenMinutesLate -> updateHelpOptionList(cantFindCarData, optionsList)
            // More than ten minutes late only sets the flag to false. itemStates and
            // selectedOption keep whatever they held before.
            DelayStatusAction.MoreThanTenMinutesLate ->
                _viewState.value = _viewState.value.copy(
                    isUnderTenMinutes = false,
                )
            else -> {
                // Any other delay status closes the screen, subject to the same loading check in
                // navigateBack.
                navigateBack()
            }
        }
    }

    /**
     * Launches its own coroutine because showSnackbar suspends until the snackbar is dismissed or
     * times out. runCatching discards any failure, including cancellation when the scope ends.
     */
    private fun showErrorSnackBar() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                errorSnackBarHostState.showSnackbar(
                    message = resourceHelper.getString(R.string.late_return_error_text),
                    actionLabel = null,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

    /**
     * Shown when statusHelper refuses the extension. It clears the button spinner that extendTrip
     * set and offers the driving credit instead. The credit text comes from the DRIVING_CREDIT
     * entry in itemStates. If no such entry exists, null is passed as the format argument.
     */
    private fun showExtendTripErrorBottomSheet() {
        updateAcceptAndWaitButtonLoadingState(isLoading = false)
        val drivingCredit = viewState.value.itemStates?.find { it.optionType == DRIVING_CREDIT }?.credit
        // Objects.requireNonNull throws NullPointerException if a string lookup returns null.
        // Accept only posts a message to actionShowMessage. Both "no thanks" and dismissing call
        // closeActionsSheet to hide the sheet.
        _viewState.value = _viewState.value.copy(
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = Objects.requireNonNull(
                    resourceHelper.getString(R.string.extend_trip_error_dialog_title)
                ),
                sheetDescription = Objects.requireNonNull(
                    resourceHelper.getString(
                        R.string.extend_trip_error_dialog_description,
                        drivingCredit
                    )
                ),
                sheetActions =
                    listOf(
                        ActionButtonSpec(
                            Objects.requireNonNull(
                                resourceHelper.getString(
                                    R.string.accept_credit_label,
                                    drivingCredit
                                )
                            ),
                            action = {
                                actionShowMessage.postValue("Accept clicked")
                            }
                        ),
                        ActionButtonSpec(
                            Objects.requireNonNull(resourceHelper.getString(R.string.no_thanks_label)),
                            action = {
                                closeActionsSheet()
                            }
                        )
                    ),
                onDismiss = {
                    closeActionsSheet()
                }
            )
        )
    }

    /**
     * Drives the spinner on the accept button. navigateBack reads the same flag so the screen
     * stays open while a request runs.
     */
    private fun updateAcceptAndWaitButtonLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(
            acceptAndWaitButtonLoading = isLoading
        )
    }

    /**
     * Builds at most two options, extension first and credit second. convertExtension always marks
     * its option as selected. The credit option is marked selected only when the list is still
     * empty. Example: extension 30 and credit 5 give [extension selected, credit not selected].
     * Extension null and credit 5 give [credit selected].
     */
    private fun updateHelpOptionList(
        cantFindCarData: CantFindCarData,
        optionsList: MutableList<WaitForCarOptionsItemViewState>
    ) {
        // A null waitForCar leaves both itemStates and isUnderTenMinutes at their prior values.
        cantFindCarData.waitForCar?.let { waitForCar ->
            val waitForCarExtensionTime = waitForCar.extension
            // Only a null check guards this option, so an extension of zero still adds it.
            waitForCarExtensionTime?.let {
                optionsList.add(convertExtension(it.toInt()))
            }
            // A credit of zero or below adds no option.
            if (waitForCar.drivingCredit > 0) {
                optionsList.add(
                    convertDrivingCredit(
                        waitForCar.drivingCredit,
                        optionsList.isEmpty()
                    )
                )
            }

            // Null when neither option was built. In that case onAcceptClicked does nothing beyond
            // tracking the tap.
            selectedOption = optionsList.firstOrNull()

            _viewState.value = _viewState.value.copy(
                isUnderTenMinutes = true,
                itemStates = optionsList
            )
        }
    }

    /**
     * Posts WAIT_FOR_CAR with the loaded trip's reservation id, or an empty id if the trip has not
     * loaded. No request is made here.
     */
    fun onWaitForCarButtonClicked() {
        navigateToThankYouWaitingEvent.postValue(
            ThankYouWaitingData(WAIT_FOR_CAR, reservationId = trip?.reservationId ?: "")
        )
    }

    /**
     * Local copies of the mutable properties let the compiler smart-cast them below. The tap is
     * tracked first, for every selection state.
     */
    fun onAcceptClicked() {
        val selectedOption = selectedOption
        val trip = trip
        // The label is "free 30min extension" for EXTEND_TRIP and "driving credit" for
        // DRIVING_CREDIT. It stays empty for any other type or for no selection.
        var cta = ""
        when (selectedOption?.optionType) {
            EXTEND_TRIP -> cta = "free 30min extension"
            DRIVING_CREDIT -> cta = "driving credit"
            else -> {}
        }
        tracker.track(Tracker.TrackableAction.ACCEPT_WAIT_TAPPED, mutableMapOf("Source" to cta))
        // While the trip or the selection is null, the tap is only tracked.
        if (trip != null && selectedOption != null) {
            when (selectedOption.optionType) {
                EXTEND_TRIP -> {
                    extendTrip(trip, selectedOption)
                }
                DRIVING_CREDIT -> drivingCredit(trip, selectedOption)
                else -> {}
            }
        }
    }

    /**
     * Tracks the tap, then posts search criteria built from the trip. With no trip loaded, it
     * shows the generic failure message instead.
     */
    fun onChangeCarButtonClicked() {
        tracker.track(
            Tracker.TrackableAction.CHANGE_CAR_SERVICE_FAILURE_TAPPED,
            mutableMapOf("Source" to LateReturn.OVER_TIME.key)
        )
        trip?.let {
            val searchCriteria = cantFindCarDataUseCase.createSearchCriteria(it)
            doSearchAction.postValue(searchCriteria)
        } ?: showMessage(resourceHelper.genericFailureMessage)
    }

    /**
     * Asks statusHelper whether the booking may end extensionMinute later, and only ALLOWED sends
     * the update. Example: with endTime 14:00 and extensionMinute 30, both the check and the
     * request use 14:30. A null endTime passes null to the check and as the request's end time.
     */
    private fun extendTrip(trip: Trip, selectedItem: WaitForCarOptionsItemViewState) {
        // Set before the check. On the refused path, showExtendTripErrorBottomSheet clears it. On
        // the request path, handleTripUpdateResult or onFailure clears it.
        updateAcceptAndWaitButtonLoadingState(true)
        when (
            statusHelper.canModifyExistingBooking(
                driver,
                accountRepository.selectedAccount,
                trip.startTime,
                trip.endTime?.plusMinutes(selectedItem.extensionMinute)
            )
        ) {
            StatusType.ALLOWED -> {
                // Copies the service type, start time, end location, memo and promo session from
                // the trip and changes only the end time. Both times are converted with toZoned
                // against the same trip.
                val request = UpdateReservationRequest(
                    serviceType = trip.vehicle.serviceType,
                    reservationId = trip.reservationId,
                    startTime = trip.startTime?.toZoned(trip),
                    endTime = trip.endTime?.plusMinutes(selectedItem.extensionMinute)
                        ?.toZoned(trip),
                    endLocationId = trip.endLocation.id,
                    memo = trip.memo,
                    deviceId = registrationCredentialsHelper.getDeviceId(),
                    estimateId = estimateIdentifierHelper.estimateId,
                    originalTripDetails = trip,
                    promoSessionId = trip.coupon?.promoSessionId
                )
                viewModelScope.launch(Dispatchers.Main) {
                    runCatching {
                        // If updateReservation throws, handleTripUpdateResult does not run; the
                        // failure clears the loading flag and shows an error instead.
                        handleTripUpdateResult(reservationRepository.updateReservation(request), selectedItem)
                    }.onFailure {
                        updateAcceptAndWaitButtonLoadingState(false)
                        showErrorSnackBar()
                    }
                }
            }
            else -> {
                showExtendTripErrorBottomSheet()
            }
        }
    }

    /**
     * Clears loading first. On success, it posts the returned trip's end time formatted by
     * timeHelper, or an empty string if that end time is null, together with the returned trip's
     * reservation id. Any other result shows the error snackbar.
     */
    fun handleTripUpdateResult(
        tripUpdateResult: TripUpdateResult,
        selectedItem: WaitForCarOptionsItemViewState
    ) {
        updateAcceptAndWaitButtonLoadingState(false)
        when (tripUpdateResult) {
            is TripUpdateResult.Success -> {
                val extendedTripTime = tripUpdateResult.trip.endTime()?.let { time ->
                    timeHelper.friendlyTimeFormat(time)
                } ?: ""
                navigateToThankYouWaitingEvent.postValue(
                    ThankYouWaitingData(
                        helpOptionType = selectedItem.optionType,
                        endTimeOrCredit = extendedTripTime,
                        reservationId = tripUpdateResult.trip.reservationId
                    )
                )
            }
            else -> {
                showErrorSnackBar()
            }
        }
    }

    /**
     * Redeems credit against the trip's reservation. Thrown exceptions clear loading and show the
     * snackbar, in the same way as extendTrip.
     */
    fun drivingCredit(trip: Trip, selectedItem: WaitForCarOptionsItemViewState) {
        updateAcceptAndWaitButtonLoadingState(true)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                handleRedeemDrivingResult(
                    drivingCreditRepository.redeemDrivingCredit(trip.reservationId),
                    selectedItem,
                    trip.reservationId
                )
            }.onFailure {
                updateAcceptAndWaitButtonLoadingState(false)
                showErrorSnackBar()
            }
        }
    }

    /**
     * Clears loading first. On success, it passes selectedItem.credit, already formatted with its
     * currency sign, as the second argument of ThankYouWaitingData. Any other result shows the
     * error snackbar.
     */
    fun handleRedeemDrivingResult(
        drivingCreditResult: DrivingCreditRepositoryResult,
        selectedItem: WaitForCarOptionsItemViewState,
        reservationId: String
    ) {
        updateAcceptAndWaitButtonLoadingState(false)
        when (drivingCreditResult) {
            is DrivingCreditRepositoryResult.Success -> {
                navigateToThankYouWaitingEvent.postValue(
                    ThankYouWaitingData(
                        selectedItem.optionType,
                        selectedItem.credit.toString(),
                        reservationId = reservationId
                    )
                )
            }
            else -> {
                showErrorSnackBar()
            }
        }
    }

    /**
     * Controls the state's isLoading flag, which is separate from acceptAndWaitButtonLoading.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = isLoading)
    }

    /**
     * Always built as selected. The minutes appear in the title as text and are kept as a Long for
     * plusMinutes in extendTrip. requireNonNull followed by !! throws if a string lookup returns
     * null.
     */
    private fun convertExtension(extension: Int): WaitForCarOptionsItemViewState = WaitForCarOptionsItemViewState(
        title = Objects.requireNonNull(
            resourceHelper.getString(R.string.extension_title, extension.toString())
        )!!,
        description = Objects.requireNonNull(
            resourceHelper.getString(R.string.extension_description)
        )!!,
        isSelected = true,
        extensionMinute = extension.toLong(),
        optionType = EXTEND_TRIP
    )

    /**
     * Formats the credit in the currency of the country reverse-geocoded from the trip's start
     * position. With no trip, the currency code is empty. With no start position or no country, an
     * empty country code goes to getCurrencyIsoByCountryCode. The same formatted text serves as
     * both the title argument and credit.
     */
    private fun convertDrivingCredit(drivingCredit: Int, isSelected: Boolean): WaitForCarOptionsItemViewState {
        val trip = trip
        val currency = if (trip != null) {
            val countryCode = trip.startPosition()?.let { reverseGeocodeRepository.vehicleCountry(it) }
            Country.getCurrencyIsoByCountryCode(countryCode.orEmpty())
        } else {
            ""
        }
        val formattedMonetaryValue =
            formatHelper.getFormattedMonetaryValueWithSign(currency, drivingCredit)

        return WaitForCarOptionsItemViewState(
            title = resourceHelper.getString(R.string.driving_credit_title, formattedMonetaryValue),
            description = resourceHelper.getString(R.string.driving_credit_description),
            isSelected = isSelected,
            credit = formattedMonetaryValue,
            optionType = DRIVING_CREDIT
        )
    }

    fun onOptionsSelected(selectedOptionType: WaitForCarOptionType) {
        // Builds a new list in which only items of the chosen type are marked selected, then
        // replaces itemStates with it. A null itemStates stays null.
        val updatedItemStates = _viewState.value.itemStates?.map { state ->
            if (selectedOptionType != selectedOption?.optionType) {
                selectedOption = state
            }
            state.copy(isSelected = state.optionType == selectedOptionType)
        }

        _viewState.update { it.copy(itemStates = updatedItemStates) }
    }

    /**
     * Ignored while an accept request is in flight. This also applies to the failure codes and
     * unmatched delay statuses that call it.
     */
    fun navigateBack() {
        if (!viewState.value.acceptAndWaitButtonLoading) {
            closeAction.call()
        }
    }

    /**
     * Replaces the spec with a hidden one, so the previous title and actions are dropped rather
     * than kept.
     */
    fun closeActionsSheet() {
        _viewState.value =
            _viewState.value.copy(
                actionSheetSpec = MultiButtonSheetSpec(
                    showSheet = false
                )
            )
    }

    fun onDoesNotWorkClicked() {
        // Does nothing until cantFindCarData has been received.
        if (::cantFindCarData.isInitialized) {
            // True goes to change car or cancel trip. False, and also a null flag, go to cancel or
            // keep.
            if (viewState.value.isUnderTenMinutes == true) {
                navigateToChangeCarOrCancelTripEvent.postValue(reservationId)
            } else {
                navigateToCancelOrKeepTripEvent.postValue(reservationId)
            }
        }
    }
}
