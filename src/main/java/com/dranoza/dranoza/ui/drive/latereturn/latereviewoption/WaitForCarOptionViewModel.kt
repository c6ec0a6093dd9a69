/*
 * Drives the late-return wait-for-car screen. It loads the trip, driver and cant-find-car data for
 * a reservation, turns the wait-for-car offer into selectable rows, and on accept sends a
 * reservation update that extends the trip. initialize must run before resume. The screen observes
 * one StateFlow, while navigation and closing go through separate event objects.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.fullstory.FS
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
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
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private val TAG = WaitForCarOptionViewModel::class.java.simpleName

class WaitForCarOptionViewModel @Inject constructor(
    override val tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val formatHelper: FormatHelper,
    private val statusHelper: StatusHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper,
    private val cantFindCarDataWithDriverAndCurrentTripUseCase: CantFindCarDataWithDriverAndCurrentTripUseCase
) : BaseViewModel(tools) {

    /**
     * Each update copies the current value, so the two loading flags and the item list change
     * independently.
     */
    private val _viewState = MutableStateFlow(LateReturnOptionViewState())
    val viewState: StateFlow<LateReturnOptionViewState> = _viewState.asStateFlow()

    val navigateToChangeCarOrCancelTripEvent = SingleLiveEvent<String>()
    val navigateToThankYouWaitingEvent = SingleLiveEvent<ThankYouWaitingData>()
    val closeAction = SingleLiveAction()

    private var reservationId: String = ""
    /**
     * Set only after a successful fetch; until then the decline button does nothing.
     */
    var cantFindCarData: CantFindCarData? = null
    /**
     * The row the accept button acts on. It starts as the first built row and is changed by
     * onOptionsSelected. Only its optionType and extensionMinute are read later.
     */
    private var selectedOption: LateReturnHelpOptionsItemViewState? = null
    private var trip: Trip? = null
    private var driver: Driver? = null

    /**
     * Must run before resume, which fetches with the id stored here.
     */
    fun initialize(reservationId: String) {
        this.reservationId = reservationId
    }

    /**
     * Shows the spinner and reloads everything, so each call refetches and rebuilds the rows.
     */
    fun resume() {
        updateLoadingState(true)
        fetchCantFindCarWithDriverAndCurrentTrip(reservationId)
    }

    /**
     * Ignored while the extension request is in flight, which matches the screen's disabled close
     * button.
     */
    fun navigateBack() {
        if (viewState.value.acceptAndWaitButtonLoading.not()) {
            closeAction.call()
        }
    }

    /**
     * Marks only rows of the chosen type as selected. It updates selectedOption by assigning each
     * row in turn until a row of the chosen type is assigned, after which the condition turns
     * false. Example: with rows [EXTEND_TRIP, DRIVING_CREDIT] and EXTEND_TRIP selected, choosing
     * DRIVING_CREDIT assigns the EXTEND_TRIP row, then the DRIVING_CREDIT row, then stops.
     */
    fun onOptionsSelected(selectedOptionType: LateReturnHelpOptionType) {
        val optionsItemStates = _viewState.value.itemStates?.map { optionsItemViewState ->
            if (selectedOptionType != selectedOption?.optionType) {
                selectedOption = optionsItemViewState
            }

            optionsItemViewState.copy(
                isSelected = optionsItemViewState.optionType == selectedOptionType
            )
        }
        _viewState.update { it.copy(itemStates = optionsItemStates) }
    }

    fun onAcceptClicked() {
        // Copied into locals because Kotlin cannot smart-cast mutable properties. Nothing happens
        // until both a trip and a selection exist.
        val tempSelectedOption = selectedOption
        val tempTrip = trip
        if (tempTrip != null && tempSelectedOption != null) {
            when (tempSelectedOption.optionType) {
                LateReturnHelpOptionType.EXTEND_TRIP -> {
                    extendTrip(tempTrip, tempSelectedOption)
                }
                else -> {
                }
            }
        }
    }

    fun onDoesNotWorkClicked() {
        // Posts only after cant-find-car data has loaded, and carries the id from initialize.
        cantFindCarData?.let {
            navigateToChangeCarOrCancelTripEvent.postValue(reservationId)
        }
    }

    @VisibleForTesting
    internal fun handleCantFindCar(cantFindCarData: CantFindCarData) {
        val optionsList = arrayListOf<LateReturnHelpOptionsItemViewState>()
        this.cantFindCarData = cantFindCarData
        updateHelpOptionList(cantFindCarData, optionsList)
    }

    private fun updateHelpOptionList(cantFindCarData: CantFindCarData, optionsList: MutableList<LateReturnHelpOptionsItemViewState>) {
        // Without wait-for-car data nothing changes, and itemStates and selectedOption keep their
        // earlier values.
        cantFindCarData.waitForCar?.let {

            it.extension?.let { extension ->
                optionsList.add(convertExtension(extension.toInt()))
            }

            // The credit row is added only for a positive amount and is selected only when no
            // extension row comes before it. Example: extension 15 with credit 500 gives
            // [EXTEND_TRIP selected, DRIVING_CREDIT unselected]. No extension with credit 500
            // gives [DRIVING_CREDIT selected].
            if (it.drivingCredit > 0) {
                optionsList.add(
                    convertDrivingCredit(
                        drivingCreditAmount = it.drivingCredit,
                        isSelected = optionsList.isEmpty()
                    )
                )
            }

            // Keeps the accept target in step with the row shown as selected. An empty list leaves
            // it null.
            selectedOption = optionsList.firstOrNull()
            _viewState.value = _viewState.value.copy(itemStates = optionsList)
        }
    }

    /**
     * The minutes appear in the title and are kept in extensionMinute for the end-time calculation
     * in extendTrip. The row is always built selected because it comes first.
     */
    private fun convertExtension(minute: Int): LateReturnHelpOptionsItemViewState {
        return LateReturnHelpOptionsItemViewState(
            title = resourceHelper.getString(R.string.extension_title, minute.toString()),
            description = resourceHelper.getString(R.string.extension_description),
            isSelected = true,
            extensionMinute = minute,
            optionType = LateReturnHelpOptionType.EXTEND_TRIP
        )
    }

    /**
     * Formats the amount with the selected account's currency and puts the result in the title.
     */
    private fun convertDrivingCredit(drivingCreditAmount: Int, isSelected: Boolean): LateReturnHelpOptionsItemViewState {
        val currencyIso = accountRepository.getSelectedAccount().currencyIso ?: ""
        val creditAmount = formatHelper.getFormattedMonetaryValueWithSign(currencyIso, drivingCreditAmount)
        return LateReturnHelpOptionsItemViewState(
            title = resourceHelper.getString(R.string.driving_credit_title, creditAmount),
            description = resourceHelper.getString(R.string.driving_credit_description),
            drivingCredit = creditAmount,
            isSelected = isSelected,
            optionType = LateReturnHelpOptionType.DRIVING_CREDIT
        )
    }

    @VisibleForTesting
    internal fun updateLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = isLoading)
    }

    private fun updateAcceptAndWaitButtonLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(acceptAndWaitButtonLoading = isLoading)
    }

    /**
     * Runs on the main dispatcher, so state writes and navigateBack stay on the main thread. Every
     * branch clears the spinner first.
     */
    private fun fetchCantFindCarWithDriverAndCurrentTrip(reservationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result =
                cantFindCarDataWithDriverAndCurrentTripUseCase.cantFindCarDataWithDriverAndCurrentTrip(reservationId)) {
                is Result.Success -> {
                    updateLoadingState(false)
                    // Trip and driver are overwritten even when data is null. Rows are rebuilt
                    // only when cant-find-car data is present.
                    trip = result.data?.currentTrip
                    driver = result.data?.driver
                    result.data?.cantFindCarData?.let {
                        handleCantFindCar(cantFindCarData = it)
                    }
                }
                is Result.Failure -> {
                    updateLoadingState(false)
                    // These codes close the screen through navigateBack. Any other code is only
                    // logged, and the screen stays open.
                    when (result.errorCode) {
                        "TRIP_FAILURE",
                        "DRIVER_FAILURE",
                        "CANT_FIND_CAR_FAILURE" -> {
                            navigateBack()
                        }
                        else -> FS.log_d(TAG, "Can find car api failure")
                    }
                }
                is Result.NetworkFailure -> {
                    // Only hides the spinner and leaves whatever rows were already shown.
                    updateLoadingState(false)
                }
            }
        }
    }

    /**
     * Locks the buttons first, then asks statusHelper whether the booking may change with the
     * extended end time. Only ALLOWED sends the update; any other status just unlocks. Example: an
     * end time of 18:00 with extensionMinute 30 is checked and sent as 18:30.
     */
    private fun extendTrip(trip: Trip, selectedOption: LateReturnHelpOptionsItemViewState) {
        updateAcceptAndWaitButtonLoadingState(true)

        val currentDriver = driver
        val selectedAccount = accountRepository.getSelectedAccount()

        val startTime = trip.startTime
        val endTime = trip.endTime
        val endTimeWithExtension = endTime?.plusMinutes(selectedOption.extensionMinute.toLong())
        val tripStatus = statusHelper.canModifyExistingBooking(currentDriver, selectedAccount, startTime, endTimeWithExtension)
        when (tripStatus) {
            StatusType.ALLOWED -> {
                val request = UpdateReservationRequest(
                    serviceType = trip.vehicle.serviceType,
                    reservationId = trip.reservationId,
                    startTime = trip.startTime?.toZoned(trip),
                    endTime = trip.endTime?.plusMinutes(selectedOption.extensionMinute.toLong())?.toZoned(trip),
                    locationId = trip.endLocation.id,
                    memo = trip.memo,
                    currentPhoneId = registrationCredentialsHelper.getDeviceId(),
                    estimateId = estimateIdentifierHelper.getEstimateId(),
                    tripBeingExtended = trip,
                    promoCode = trip.coupon?.promoSessionId,
                    isLateReturn = true
                )
                // The lock stays on until handleTripUpdateResult receives the repository's result.
                viewModelScope.launch(Dispatchers.Main) {
                    val updateReservationResult = reservationRepository.updateReservation(request)
                    handleTripUpdateResult(
                        tripUpdateResult = updateReservationResult,
                        selectedItem = selectedOption
                    )
                }
            }
            else -> updateAcceptAndWaitButtonLoadingState(false)
        }
    }

    /**
     * Always unlocks the buttons first. Only a successful update posts the thank-you event, with
     * the option type and the new end time formatted, or an empty string if there is none. Any
     * other result leaves the user on the screen.
     */
    fun handleTripUpdateResult(tripUpdateResult: TripUpdateResult, selectedItem: LateReturnHelpOptionsItemViewState) {
        updateAcceptAndWaitButtonLoadingState(false)
        when (tripUpdateResult) {
            is TripUpdateResult.Success -> {
                navigateToThankYouWaitingEvent.postValue(
                    ThankYouWaitingData(
                        extensionType = selectedItem.optionType,
                        thankYouWaitingTimeFormat = tripUpdateResult.trip.endTime()?.let {
                            timeHelper.friendlyTimeFormat(it)
                        } ?: ""
                    )
                )
            }
            else -> {
            }
        }
    }
}
