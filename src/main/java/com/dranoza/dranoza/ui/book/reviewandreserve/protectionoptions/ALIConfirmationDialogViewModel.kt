/*
 * Loads insurance rates for a vehicle, turns them into view state for the confirmation dialog, and
 * emits a one-time Boolean for the user's choice. initialize sets loading and fetches the rates in
 * viewModelScope. The handler then clears loading, formats the rates flagged isALI into price
 * text, and records whether any rate is flagged isPTDP. That flag decides the extra tracking on
 * add. A failed or empty fetch emits false at once, so the dialog closes as if declined.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.launch

class ALIConfirmationDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val rateHelper: RateHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository
) : BaseViewModel(tools) {

    /**
     * Set only from loaded rates; it stays false if add is clicked before rates arrive or after a
     * failed load.
     */
    private var inPerTripDamageProtectionExperiment: Boolean = false
    val viewState = MutableLiveData<ALIConfirmationViewState>()
    /**
     * Emits true for add, and false for decline or a failed or empty load.
     */
    val aliConfirmationResultAction = SingleLiveEvent<Boolean>()

    /**
     * initializes view model
     * @param vehicleId vehicle id of vehicle trip intended to reserve
     */
    fun initialize(vehicleId: String) {
        showLoading(true)

        viewModelScope.launch {
            handleInsuranceRatesResult(insuranceRatesRepository.getInsuranceRates(vehicleId))
        }
    }

    /**
     * method to call if user selects no thanks option
     */
    fun onNoThanksButtonClicked() {
        track(Tracker.TrackableAction.ALI_CONFIRMATION_NO_THANKS)
        aliConfirmationResultAction.value = false
    }

    /**
     * Method to call if user selects add option
     */
    fun onAddProtectionButtonClicked() {
        track(Tracker.TrackableAction.ALI_CONFIRMATION_ADD_PROTECTION)

        // Extra tracking happens only when any loaded rate had isPTDP.
        if (inPerTripDamageProtectionExperiment) {
            track(Tracker.TrackableAction.ALI_PURCHASED)
        }

        aliConfirmationResultAction.value = true
    }

    private fun handleInsuranceRatesResult(insuranceRateResult: InsuranceRatesResult) {
        // This replaces the whole state with a fresh one, so any earlier price text is cleared
        // before the rates are applied.
        showLoading(false)

        // Both conditions must hold. A failure, or a Success with nothing in it, takes the else
        // branch and closes the dialog.
        if (insuranceRateResult is InsuranceRatesResult.Success && insuranceRateResult.isNotEmpty) {
            val availableRates = insuranceRateResult.rates

            val aliRates = availableRates.filter { it.isALI }
            inPerTripDamageProtectionExperiment = availableRates.any { it.isPTDP }

            // A successful load with no ALI rates emits nothing, so the dialog stays open with
            // blank price text.
            if (aliRates.isNotEmpty()) {
                // The value is non-null here because showLoading just set it; copy keeps loading
                // false.
                viewState.value = viewState.value?.copy(tripRateText = getInsuranceRate(aliRates))
            }
        } else {
            aliConfirmationResultAction.value = false
        }
    }

    /**
     * Formats the rates through rateHelper and puts the result into the liability_protection_price
     * format string.
     */
    private fun getInsuranceRate(rates: List<Rate>): String {
        val formattedRate = rateHelper.getRateText(rates, false)
        val formattedTripText = resourceHelper.getString(R.string.liability_protection_price)
        return String.format(formattedTripText, formattedRate)
    }

    /**
     * Builds a new state with default empty text rather than copying, so each call drops the
     * current tripRateText.
     */
    private fun showLoading(loading: Boolean) {
        viewState.value = ALIConfirmationViewState(loading)
    }
}
