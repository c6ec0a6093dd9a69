/*
 * Loads the vehicle's insurance rates, showing a loading state until they arrive, and then puts
 * the formatted ALI price into the view state. The outcome leaves through a single-shot event. The
 * add and decline buttons send true and false, and a failed or empty load sends false without user
 * input. Each button sends its tracking event before the result.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIConfirmationViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the sheet that offers ALI before a booking without it: loads the vehicle's ALI
 * rate and reports whether the member adds protection or declines.
 */
class ALIConfirmationDialogViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val rateHelper: RateHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository
) : BaseViewModel(tools) {

    // True when a PTDP rate is offered too; adding protection then also counts as an ALI purchase.
    private var inPerTripDamageProtectionExperiment: Boolean = false

    /**
     * showLoading replaces the whole state and the price text is then copied onto it, so the price
     * only appears once loading has ended.
     */
    val viewState = MutableLiveData<ALIConfirmationViewState>()

    val aliConfirmationResultAction = SingleLiveEvent<Boolean>()

    /**
     * Until a fetch succeeds the PTDP flag stays false and no price text is set, so the buttons
     * then report only their own tracking events.
     */
    fun initialize(vehicleId: String) {
        showLoading(true)
        viewModelScope.launch {
            handleInsuranceRatesResult(insuranceRatesRepository.getInsuranceRates(vehicleId))
        }
    }

    fun onNoThanksButtonClicked() {
        track(Tracker.TrackableAction.ALI_CONFIRMATION_NO_THANKS)
        aliConfirmationResultAction.value = false
    }

    fun onAddProtectionButtonClicked() {
        track(Tracker.TrackableAction.ALI_CONFIRMATION_ADD_PROTECTION)
        if (inPerTripDamageProtectionExperiment) {
            track(Tracker.TrackableAction.ALI_PURCHASED)
        }
        aliConfirmationResultAction.value = true
    }

    private fun handleInsuranceRatesResult(result: InsuranceRatesResult) {
        showLoading(false)
        // An error and a success with no rates are handled alike. A success whose rates hold no
        // ALI entry leaves the sheet without a price and sends no result.
        if (result is InsuranceRatesResult.Success && result.rates.isNotEmpty()) {
            val aliRates = result.rates.filter { it.isALI }
            // For rates [ALI, PTDP] the price comes from the ALI entry and this flag turns on, so
            // add protection then also tracks ALI_PURCHASED.
            inPerTripDamageProtectionExperiment = result.rates.any { it.isPTDP }
            if (aliRates.isNotEmpty()) {
                viewState.value = viewState.value?.copy(tripRateText = getInsuranceRate(aliRates))
            }
        } else {
            aliConfirmationResultAction.value = false
        }
    }

    private fun getInsuranceRate(rates: List<Rate>): String =
        resourceHelper.getString(R.string.liability_protection_price, rateHelper.getRateText(rates, false))

    /**
     * Resets every other field to the state's defaults, so a call made after the price is set
     * would drop the price.
     */
    private fun showLoading(loading: Boolean) {
        viewState.value = ALIConfirmationViewState(loading)
    }
}
