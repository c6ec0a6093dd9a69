/*
 * Exchanges an Axle authorization code for a token, then loads the driver and the trip in two
 * independent coroutines. When the trip arrives, it requests insurance rates for that trip and
 * turns the result into view state for the screen. Loading is switched on by initialize and
 * cleared by the insurance result or by a failure on the token or trip path, while a driver
 * failure only shows a message. The ALI and PTDP selections are kept both as private flags and
 * inside the insurance option view state. Navigation goes out through single-shot live events, not
 * through the state flow.
 */
package com.dranoza.dranoza.ui.axle

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.AxleTokenRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.AxleHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.InsuranceOptionsActionState
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AxleInsuranceConnectedViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val reservationRepository: ReservationRepository,
    private val insuranceRatesRepository: InsuranceRatesRepository,
    private val axleHelper: AxleHelper,
    private val insuranceOptionsViewStateConverter: InsuranceOptionsViewStateConverter,
    private val accountRepository: AccountRepository,
    private val axleTokenRepository: AxleTokenRepository
) :
    BaseViewModel(tools) {

    /**
     * Every update copies the current value, so fields that an update does not name keep their
     * previous values.
     */
    private val _viewState = MutableStateFlow(AxleInsuranceConnectedViewState())
    val viewState: StateFlow<AxleInsuranceConnectedViewState> = _viewState.asStateFlow()

    /**
     * Both flags start false, so adding protection stays disabled until the user selects an
     * option.
     */
    private var isALIOptionSelected: Boolean = false
    private var isPTDPOptionSelected: Boolean = false

    val navigateToEditTripEvent = SingleLiveEvent<Bundle>()
    val navigateBackAction = SingleLiveAction()
    val actionToAxleErrorEventNavigation = SingleLiveAction()

    /**
     * Set from the driver's trip account when one exists, otherwise from the account repository's
     * selected account.
     */
    @VisibleForTesting
    var selectedAccount: DriverAccount = getEmptyDriverAccount()
    private var insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState.EMPTY_STATE
    /**
     * Stays null until fetchDriver succeeds; while it is null, isAxleEnabled reports false.
     */
    private var driver: Driver? = null

    @VisibleForTesting
    var trip: Trip? = null

    /**
     * Loading stays on until the insurance result arrives or a request fails.
     */
    fun initialize(navigationRequest: AxleConnectedNavigationRequest) {
        // Loading is shown before the token request is launched, so the screen is busy for the
        // whole chain of requests.
        updateLoadingState(showLoading = true)
        exchangeAxleToken(navigationRequest)
    }

    private fun exchangeAxleToken(navigationRequest: AxleConnectedNavigationRequest) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // A null auth code makes the !! throw, and the catch below turns that into the
                // Axle error navigation.
                val result = axleTokenRepository.exchangeAxleToken(navigationRequest.authCode!!)
                handleAxleExchangeTokenResult(result, navigationRequest.tripId)
            } catch (e: Throwable) {
                // Failures clear loading and open the Axle error screen
                updateLoadingState()
                actionToAxleErrorEventNavigation.call()
            }
        }
    }

    fun handleAxleExchangeTokenResult(result: Result<*>, tripId: String) {
        if (result is Result.Success<*>) {
            track(
                Tracker.TrackableAction.AXLE_CONNECT_INSURANCE_RESULT,
                EventAttribute.Attribute.AXLE_RESULT_EXCHANGE_SUCCESS
            )
            // The driver and trip requests run with no ordering between them, so whichever
            // finishes second completes the selectedAccount choice.
            fetchDriver()
            getTripDetail(tripId)
        } else {
            // A non-success result leaves the loading flag untouched and only triggers the error
            // navigation and tracking.
            actionToAxleErrorEventNavigation.call()
            track(
                Tracker.TrackableAction.AXLE_CONNECT_INSURANCE_RESULT,
                EventAttribute.Attribute.AXLE_RESULT_EXCHANGE_FAILURE
            )
        }
    }

    @VisibleForTesting
    fun fetchDriver() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleDriverResult(driverRepository.getDriver())
            } catch (e: Throwable) {
                // Failures show a generic error message
                showErrorMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun handleDriverResult(driverResult: DriverResult) {
        when (driverResult) {
            is DriverResult.Success -> {
                driver = driverResult.driver
                // If the trip has not loaded yet, trip is null here; handleTripDetailResult
                // recomputes the account once the trip arrives.
                selectedAccount = driverResult.driver.getTripAccount(trip) ?: accountRepository.selectedAccount
            }
            else -> showErrorMessage(resourceHelper.genericFailureMessage)
        }
    }

    private fun getTripDetail(tripId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleTripDetailResult(reservationRepository.getTripDetail(tripId, true))
            } catch (e: Throwable) {
                // Failures clear loading and show a generic error message
                updateLoadingState()
                showErrorMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    /**
     * A successful response with no trip clears loading and shows an error.
     */
    private fun handleTripDetailResult(tripDetailResult: Result<Trip?>) {
        if (tripDetailResult is Result.Success) {
            val trip = tripDetailResult.data
            if (trip != null) {
                this.trip = trip
                // The account is recomputed here because the driver may have arrived before the
                // trip; if the driver is still null, handleDriverResult does it later.
                driver?.let { selectedAccount = it.getTripAccount(trip) ?: accountRepository.selectedAccount }
                // The rate request depends on this.trip, which is assigned just above, so the
                // assignment must come first.
                fetchInsuranceOptions()
            } else {
                updateLoadingState()
                showErrorMessage(resourceHelper.genericFailureMessage)
            }
        } else {
            updateLoadingState()
            showErrorMessage(resourceHelper.genericFailureMessage)
        }
    }

    private fun fetchInsuranceOptions() {
        viewModelScope.launch {
            // The request reads the trip fields through safe calls, and selectedProducts is the
            // string form of the trip's products value.
            handleInsuranceResult(
                insuranceRatesRepository.getInsuranceRates(
                    vehicleId = trip?.vehicle?.id,
                    reservationId = trip?.reservationId,
                    selectedProducts = trip?.products.toString(),
                    accountId = trip?.accountNumber
                )
            )
        }
    }

    fun handleInsuranceResult(insuranceResult: InsuranceRatesResult) {
        updateLoadingState()
        // The action state captures the current selections and Axle eligibility; if the driver has
        // not loaded yet, Axle is reported as disabled.
        val actionState = InsuranceOptionsActionState(
            isAxleEnabled(),
            insuranceResult,
            isALIOptionSelected,
            isPTDPOptionSelected,
            selectedWaiver = selectedAccount.selectedWaiver,
            axleBannerType = trip?.axleBannerType
        )
        insuranceOptionViewState = insuranceOptionsViewStateConverter.convert(actionState, true, false)
        updateLoadingState()
        // Only the insurance option view state is replaced, so addProtectionEnabled keeps whatever
        // the option clicks last set.
        _viewState.value = _viewState.value.copy(insuranceOptionViewState = insuranceOptionViewState)
    }

    private fun isAxleEnabled(): Boolean {
        // For example, with a loaded driver the helper decides; with driver null the elvis yields
        // false.
        return driver?.let {
            axleHelper.isAxleEnabled(it)
        } ?: false
    }

    private fun updateLoadingState(showLoading: Boolean = false) {
        // When called with no argument it clears loading, which is how the result and failure
        // paths turn the spinner off.
        _viewState.value = _viewState.value.copy(isLoading = showLoading)
    }

    /**
     * Adding protection is enabled while either option is selected; with both cleared it is not.
     */
    fun aliProtectionOptionClicked(selectedALIOption: Boolean) {
        // For example, selecting ALI while PTDP is false enables adding protection; clearing ALI
        // afterwards makes both false and disables it again.
        insuranceOptionViewState = insuranceOptionViewState.copy(aliOptionEnabled = selectedALIOption)
        isALIOptionSelected = selectedALIOption
        _viewState.value = _viewState.value.copy(addProtectionEnabled = isALIOptionSelected || isPTDPOptionSelected, insuranceOptionViewState = insuranceOptionViewState)
    }

    fun damageProtectionOptionClicked(selectedPTDPOption: Boolean) {
        // Mirrors the ALI handler: it updates the view state copy and the flag, then recomputes
        // addProtectionEnabled from both flags.
        insuranceOptionViewState = insuranceOptionViewState.copy(ptdpOptionEnabled = selectedPTDPOption)
        isPTDPOptionSelected = selectedPTDPOption
        _viewState.value = _viewState.value.copy(addProtectionEnabled = isALIOptionSelected || isPTDPOptionSelected, insuranceOptionViewState = insuranceOptionViewState)
    }

    fun onAddProtectionClicked() {
        // The bundle carries the two selection flags, and the connected extra is always true on
        // this path.
        navigateToEditTripEvent.postValue(
            bundleOf(
                "ALI_PROTECTION_PURCHASED_EXTRA" to isALIOptionSelected,
                "DAMAGE_PROTECTION_PURCHASED_EXTRA" to isPTDPOptionSelected,
                "AXLE_INSURANCE_CONNECTED_EXTRA" to true
            )
        )
    }

    fun onClose() {
        // Closing only signals the back navigation and leaves the view state as it is.
        navigateBackAction.call()
    }
}
