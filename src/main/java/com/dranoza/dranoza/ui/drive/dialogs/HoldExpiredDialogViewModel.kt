/*
 * Drives a dialog about an expired hold: it loads hold time categories to show the price of the
 * fifteen-minute hold, lets the user book that hold again for a trip, or sends them to find nearby
 * cars. Every assignment to viewState posts the new immutable state to viewStateLiveData, which
 * views read through viewState(). Construction shows loading and subscribes to the categories,
 * whose handler stores the formatted cost. onAdd15MinutesClicked launches a coroutine that creates
 * a reservation with retries and passes its outcome to handleBookReservationResult.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.retryExponentialWithTimeout
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.launch

class HoldExpiredDialogViewModel @Inject constructor(
        val tools: BaseViewModelTools,
        holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
        private val formatHelper: FormatHelper,
        private val registrationCredentialsHelper: RegistrationCredentialsHelper,
        private val accountRepository: AccountRepository,
        private val timeHelper: TimeHelper,
        private val loggingHelper: LoggingHelper,
        private val estimateIdentifierHelper: EstimateIdentifierHelper,
        private val reservationRepository: ReservationRepository) : BaseViewModel(tools) {

    val viewStateLiveData: MutableLiveData<HoldExpiredDialogViewState> = MutableLiveData()

    @VisibleForTesting
    var viewState: HoldExpiredDialogViewState by Delegates.observable(HoldExpiredDialogViewState()) { _, _, new ->
        viewStateLiveData.postValue(new)
    }

    /**
     * Kept apart from the state so that states rebuilt from scratch by the loading toggles still
     * carry the cost; it stays empty until categories arrive.
     */
    private var formattedHoldCost: CharSequence = ""

    /**
     * This runs after the property initializers above it, so viewState and formattedHoldCost
     * already exist when showLoadingIndicator assigns them.
     */
    init {
        showLoadingIndicator()
        subscribe(holdTimeCategoriesRepository.getHoldTimeCategories(), ::handleHoldTimeCategoriesResult)
    }

    private fun handleCategoriesReceived(categories: List<HoldTimeCategory>) {
        // first throws NoSuchElementException when no category has this key; the empty-list check
        // in handleHoldTimeCategoriesResult does not cover that case.
        val fifteenMinHoldCategory = categories.first { it.productKey == "HOLD_15" }
        formattedHoldCost = formatHelper.getFormattedCost(fifteenMinHoldCategory.cost)
        // copy keeps the loading flag and any other fields already set.
        viewState = viewState.copy(addHoldCost = formattedHoldCost)
    }

    private fun handleNoCategories(errorMessage: String = "") {
        showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
        loggingHelper.logException(RuntimeException("Requested - To get Hold Time Categories, Received - No Categories $errorMessage"))
    }

    private fun hideLoadingIndicator() {
        // Builds a fresh state, so every field except the cost returns to its default.
        viewState = HoldExpiredDialogViewState(
                false,
                addHoldCost = formattedHoldCost)
    }

    private fun showLoadingIndicator() {
        viewState = HoldExpiredDialogViewState(
                true,
                addHoldCost = formattedHoldCost)
    }

    private fun showReservationError(errorMessage: String) {
        viewState = viewState.copy(
                showReservationError = true,
                reservationErrorDetail = errorMessage)
    }

    @VisibleForTesting
    internal fun handleHoldTimeCategoriesResult(result: Result<List<HoldTimeCategory>>) {
        // Loading is cleared first, so the cost or error applied next sits on a non-loading state.
        hideLoadingIndicator()
        when (result) {
            is Result.Success -> {
                // Both a null and an empty list fall to handleNoCategories; for example, Success
                // with an empty list makes takeIf return null, and handleNoCategories runs with an
                // empty message.
                result.data?.takeIf { it.isNotEmpty() }?.also { handleCategoriesReceived(it) }
                        ?: handleNoCategories()
            }
            is Result.Failure -> {
                handleNoCategories(result.message!!)
            }
            is Result.NetworkFailure -> handleNoCategories()
        }
    }

    fun viewState(): LiveData<HoldExpiredDialogViewState> = viewStateLiveData

    @VisibleForTesting
    fun handleBookReservationResult(reservationResult: ReservationResult?) {
        // Hidden first so the failure branches build on a non-loading state that still holds the
        // cost.
        hideLoadingIndicator()
        when (reservationResult) {
            is ReservationResult.Success -> {
                track(Tracker.TrackableAction.HOLD_AGAIN_RESULT, Attribute.SUCCESS_TRUE)
                // Replaces the whole state, dropping the cost and any earlier error, so the view
                // only gets the refresh signal.
                viewState = HoldExpiredDialogViewState(refreshDriveFragment = true)
            }
            is ReservationResult.Failure -> {
                track(Tracker.TrackableAction.HOLD_AGAIN_RESULT, Attribute.SUCCESS_FALSE, EventAttribute("Reason", reservationResult.reason))
                // Uses copy, so the cost stays visible next to the reservation error.
                showReservationError(reservationResult.reason)
            }
            else -> {
                track(Tracker.TrackableAction.HOLD_AGAIN_RESULT, Attribute.SUCCESS_FALSE, EventAttribute("Reason", "Unknown"))
                showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
            }
        }
    }

    fun onAdd15MinutesClicked(trip: Trip?) {
        // A null trip skips both the tracking and the booking, leaving the state unchanged.
        trip?.also {
            track(Tracker.TrackableAction.FLEX_BUYS_HOLD_TIME_AFTER_HOLD_EXPIRES,
                    EventAttribute("Reservation ID", trip.reservationId),
                    EventAttribute("Vehicle ID", trip.vehicle.id),
                    Attribute.FLEX_SINGLE_HOLD_TIME)
        }
        trip?.also {
            showLoadingIndicator()
            // The product key matches the one whose cost the dialog shows.
            val request = CreateReservationRequest(
                    vehicle = trip.vehicle,
                    deviceId = registrationCredentialsHelper.getDeviceId(),
                    accountId = accountRepository.selectedAccountId,
                    serviceType = trip.vehicle.serviceType,
                    startTime = timeHelper.getCurrentLocalDateTime(),
                    memo = trip.memo,
                    extendedHoldProductKey = "HOLD_15",
                    estimateId = estimateIdentifierHelper.flexEstimateId)


            // viewModelScope is cancelled when the ViewModel is cleared, so the result handler
            // does not run after that.
            viewModelScope.launch {
                // Only a Success counts as done; the result, which may be null, is passed on
                // whatever its type.
                val reservationResult = retryExponentialWithTimeout(
                    action = { reservationRepository.createReservation(request) },
                    successCondition = { it is ReservationResult.Success },
                    timeout = 30.seconds
                )
                handleBookReservationResult(reservationResult)
            }

        }
    }

    fun onFindCarsNearbyClicked() {
        // A fresh state clears loading, the cost and any error together with setting the flag.
        viewState = HoldExpiredDialogViewState(findCarsNearby = true)
    }
}
