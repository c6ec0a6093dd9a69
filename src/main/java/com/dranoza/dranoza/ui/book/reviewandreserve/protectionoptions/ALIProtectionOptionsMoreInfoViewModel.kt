/*
 * Keeps the selection state for the ALI and damage protection options, loads the data that decides
 * which options appear, and returns the choices as a navigation result. initialize reads the
 * request, seeds the selection flags and starts loading. The load fetches the driver, then the
 * selected account, which gives the selected waiver, then in a coroutine the insurance rates for
 * the vehicle. handleInsuranceRatesResult then either fills the view state or finishes. Every
 * assignment to viewState is published through viewStateLiveData. hasPTDPRates is set only once
 * rates arrive, so perTripDamageProtectionIsEnabled is false before that and damage protection
 * clicks open the purchase dialog.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.mvp.NavigationResult
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class ALIProtectionOptionsMoreInfoViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val rateHelper: RateHelper,
    internal val insuranceRatesRepository: InsuranceRatesRepository,
    private val featureSwitch: FeatureSwitch,
    private val formatHelper: FormatHelper,
) : BaseViewModel(tools) {

    /**
     * Set only when the intent carries a request; reading it without one throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var optionsData: ALIProtectionOptionsNavigationRequest
    private var isALIOptionSelected: Boolean = false
    private var isDamageProtectionOptionSelected: Boolean = false
    /**
     * The two "ThoroughLearnMore" flags are never seeded from the request, only set by taps on
     * this screen, so they record choices made here.
     */
    private var isALISelectedThoroughLearnMore: Boolean = false
    private var isDamageProtectionSelectedThoroughLearnMore: Boolean = false
    /**
     * Stays false until showPerTripDamageProtectionOption runs, and it gates every per-trip
     * branch.
     */
    private var hasPTDPRates: Boolean = false

    internal var selectedWaiver: DamageWaiver? = null
    internal var driver: Driver? = null
    val viewStateLiveData = MutableLiveData<ALIProtectionOptionsViewState>()
    val showDamageProtectionDialogAction = SingleLiveEvent<DamageWaiver?>()
    /**
     * Each reassignment publishes the new state, so copy() results must be assigned back to
     * viewState to reach the screen.
     */
    private var viewState by Delegates.observable(ALIProtectionOptionsViewState()) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)

        // These literal keys equal EXTRA_ALI_PROTECTION_OPTIONS and
        // BUNDLE_ALI_PROTECTION_OPTIONS_REQUEST in the activity file.
        val extras: Bundle? = intent.getBundleExtra("EXTRA_ALI_PROTECTION_OPTIONS")
        extras?.getSerializable("REQUEST")?.let {
            optionsData = it as ALIProtectionOptionsNavigationRequest
            isALIOptionSelected = optionsData.isALIProtectionOptionSelected
            isDamageProtectionOptionSelected =
                    optionsData.isDamageProtectionOptionSelected

            initializeInsurancePurchaseFlow()
        }
    }

    /**
     * The argument is the checkbox state before the tap; for example, true (checked) sets both ALI
     * flags to false.
     */
    fun aliProtectionOptionClicked(shouldUnselectALI: Boolean) {
        isALIOptionSelected = !shouldUnselectALI
        isALISelectedThoroughLearnMore = !shouldUnselectALI

        viewState = viewState.copy(isALIOptionSelected = isALIOptionSelected)
    }

    /**
     * In per-trip mode the option toggles here. Otherwise the premium waiver is sent to open the
     * purchase dialog, which shows nothing if that waiver is null.
     */
    fun damageProtectionOptionClicked(shouldUnselectDamageProtection: Boolean) {
        if (perTripDamageProtectionIsEnabled()) {
            isDamageProtectionOptionSelected = !shouldUnselectDamageProtection
            isDamageProtectionSelectedThoroughLearnMore = !shouldUnselectDamageProtection

            viewState = viewState.copy(isDamageProtectionOptionSelected = isDamageProtectionOptionSelected)

        } else {
            showDamageProtectionDialogAction.value = optionsData.premiumWaiver
        }
    }

    /**
     * Called through the dialog host after a purchase. It marks damage protection selected and
     * hides its more-info text, and per-trip mode adds a second tracking event.
     */
    fun protectionPurchaseSuccessful() {
        track(Tracker.TrackableAction.SELECT_DAMAGE_PROTECTION_LEARN_MORE)

        isDamageProtectionOptionSelected = true
        viewState = viewState.copy(damageProtectionMoreInfoIsShown = false,
                                   isDamageProtectionOptionSelected = true)

        if (perTripDamageProtectionIsEnabled()){
            track(Tracker.TrackableAction.WAIVER_PURCHASED_PTDP)
        }
    }

    /**
     * Returns result code 2100 with four booleans, whose keys match the constants at the end of
     * this file.
     */
    fun onBackPressedCalled() {
        val result = Intent()
        result.putExtra("ALI_PROTECTION_PURCHASED_EXTRA",
                        isALIOptionSelected)
        result.putExtra("DAMAGE_PROTECTION_PURCHASED_EXTRA",
                        isDamageProtectionOptionSelected)

        result.putExtra("ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA",
                        isALISelectedThoroughLearnMore)
        result.putExtra("DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA",
                        isDamageProtectionSelectedThoroughLearnMore)
        finishWithNavigationResult(NavigationResult(2100, result))
    }

    fun onLearnMoreClicked() {
        val url = resourceHelper.getString(R.string.liability_protection_help_center_url)
        openCustomTabsUrl(url)
    }

    fun showAccountSuspendedDialog() {
        actionShowAccountSuspendedDialog.call()
    }

    /**
     * The driver is cached only on a Success result; otherwise it stays null and getSelectedWaiver
     * receives null. The waiver must be known before rates load, because the selection check and
     * the info text read it.
     */
    private fun initializeInsurancePurchaseFlow() {
        showLoading(true)

        val observable = driverRepository.getDriver(updateFromApi = true).doOnNext {
            if (it is DriverRepositoryResult.Success) {
                driver = it.driver
            }
        }.flatMap {
            accountRepository.getSelectedAccount(false)
        }

        subscribe(observable) {
            selectedWaiver = it.getSelectedWaiver(driver)

            // The rates request runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                handleInsuranceRatesResult(insuranceRatesRepository.getInsuranceRates(optionsData.vehicleId))
            }
        }
    }

    /**
     * Only a Success with at least one rate fills the view state; any other result calls finish(),
     * so onBackPressedCalled's result is not produced.
     */
    fun handleInsuranceRatesResult(insuranceRatesResult: InsuranceRatesResult) {
        showLoading(false)

        if (insuranceRatesResult is InsuranceRatesResult.Success && insuranceRatesResult.isNotEmpty()) {
            showALIOption(insuranceRatesResult.rates)
            showPerTripDamageProtectionOption(insuranceRatesResult.rates)

        } else {
            showLoading(false)
            finish()
        }
    }

    /**
     * Needs both the ALI_PURCHASE_FLOW flag and at least one ALI rate; otherwise the ALI fields
     * keep their previous state.
     */
    private fun showALIOption(rates: List<Rate>?) {
        if (featureSwitch.isEnabled(FeatureFlag.ALI_PURCHASE_FLOW) && !rates.isNullOrEmpty()) {
            val aliRates = rates.filter { it.isALI }

            if (aliRates.isNotEmpty()) {
                viewState = viewState.copy(
                        isALIOptionShown = true,
                        isALIOptionSelected = isALIOptionSelected,
                        aliInsuranceRates = getInsuranceRates(aliRates))
            }
        }
    }

    /**
     * hasPTDPRates is assigned before perTripDamageProtectionIsEnabled is checked. For example,
     * with the flag on and two PTDP rates the per-trip row is shown; with zero PTDP rates the
     * monthly premium row is shown instead.
     */
    private fun showPerTripDamageProtectionOption(rates: List<Rate>) {
        if (isDamageProtectionAlreadySelected()) {
            val perTripRates = rates.filter { it.isPTDP }
            hasPTDPRates = perTripRates.isNotEmpty()

            if (perTripDamageProtectionIsEnabled()) {
                viewState = viewState.copy(isDamageProtectionOptionShown = true,
                                           isDamageProtectionOptionSelected = isDamageProtectionOptionSelected,
                                           damageProtectionMoreInfoIsShown = true,
                                           damageProtectionRatePlan = getInsuranceRates(perTripRates),
                                           damageProtectionInfoText = getDamageProtectionInfoText())
            } else {
                showDamageProtection()
            }
        }

    }

    /**
     * The row appears only when the premium waiver has a monthly rate. The more-info text is shown
     * only if the request did not already select damage protection.
     */
    private fun showDamageProtection() {
        if (isDamageProtectionAlreadySelected()) {
            getDamageProtectionRatePlan()?.let { viewState = viewState.copy(isDamageProtectionOptionShown = true,
                                                                            isDamageProtectionOptionSelected = isDamageProtectionOptionSelected,
                                                                            damageProtectionMoreInfoIsShown = !optionsData.isDamageProtectionOptionSelected,
                                                                            damageProtectionRatePlan = it,
                                                                            damageProtectionInfoText = getDamageProtectionInfoText()) }
        }
    }

    private fun showDamageProtectionLearnMore() {

        if (perTripDamageProtectionIsEnabled()){
            track(Tracker.TrackableAction.SELECT_PTDP_LEARN_MORE_LINK)
        }

        val url = resourceHelper.getString(R.string.damage_protection_help_url)
        openCustomTabsUrl(url)
    }

    /**
     * With no selected waiver, an empty ISO code is passed to getCurrencySymbol.
     */
    private fun getDamageProtectionInfoText(): CharSequence {
        val learnMoreLinkText = resourceHelper.getString(R.string.protection_option_learn_more_link_text)
        val currencyIso = selectedWaiver?.currencyIso ?: ""
        val currencySymbol = rateHelper.getCurrencySymbol(currencyIso)

        val formattedText = resourceHelper.getString(R.string.damage_protection_coverage_text,
                                                     currencySymbol,
                                                     learnMoreLinkText)

        return formatHelper.addClickableSpanAction(formattedText,
                                                   learnMoreLinkText,
                                                   { showDamageProtectionLearnMore() },
                                                   true)
    }

    /**
     * Used for both ALI and per-trip rates; the rate text is inserted into the liability price
     * format.
     */
    private fun getInsuranceRates(aliRates: List<Rate>): String {
        val rateText = rateHelper.getRateText(aliRates, false)
        val priceFormat = resourceHelper.getString(R.string.liability_protection_price)
        return String.format(priceFormat, rateText)
    }

    /**
     * Returns null when there is no premium waiver, no rates or no monthly rate. The !! relies on
     * the ?. chain above having already found premiumWaiver.
     */
    private fun getDamageProtectionRatePlan(): String? {
        return optionsData.premiumWaiver?.rates?.firstOrNull { it.isMonthly }?.let {
            val formattedRate = rateHelper.getFormattedRate(it.unitCode, it.price, optionsData.premiumWaiver!!.currencyIso)
            val format = resourceHelper.getString(R.string.damage_protection_rate_text)
            String.format(format, formattedRate)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        viewState = viewState.copy(isLoading = isLoading)
    }

    private fun perTripDamageProtectionIsEnabled(): Boolean =
            hasPTDPRates && featureSwitch.isEnabled(FeatureFlag.PER_TRIP_DAMAGE_PROTECTION_EXPERIMENT)

    /**
     * A standard waiver on the account counts as selected even when the request flag is false.
     */
    private fun isDamageProtectionAlreadySelected(): Boolean {
        return if (selectedWaiver?.isStandard == true) {
            true
        } else {
            optionsData.isDamageProtectionOptionSelected
        }
    }
}

/**
 * Keys of the result extras, which onBackPressedCalled writes using identical literal strings.
 */
const val ALI_PROTECTION_PURCHASED_EXTRA = "ALI_PROTECTION_PURCHASED_EXTRA"
const val ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA =
    "ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA"
const val DAMAGE_PROTECTION_PURCHASED_EXTRA = "DAMAGE_PROTECTION_PURCHASED_EXTRA"
const val DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA =
    "DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA"
