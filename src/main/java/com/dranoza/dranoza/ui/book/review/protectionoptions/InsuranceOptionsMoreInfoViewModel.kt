/*
 * ViewModel for a screen that explains the liability and damage protection options and lets the
 * user toggle them. initialize copies the navigation request into fields, loads the selected
 * account's waiver, then requests insurance rates. The converter turns the result into view state,
 * which is published to viewStateLiveData through an observable property. Checkbox clicks update
 * the selection flags and the view state. On back press, the screen either signals removal of the
 * comprehensive protection fragment or posts a bundle of the selections. initialize must run
 * first, because optionsData and sourceAttribute are lateinit.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.InsuranceOptionsActionState
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundle keys for the selections returned on back press; onBackPressedCalled writes string
 * literals with these same values.
 */
const val ALI_PROTECTION_PURCHASED_EXTRA = "ALI_PROTECTION_PURCHASED_EXTRA"
const val ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA =
    "ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA"
const val DAMAGE_PROTECTION_PURCHASED_EXTRA = "DAMAGE_PROTECTION_PURCHASED_EXTRA"
const val DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA =
    "DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA"
const val AXLE_INSURANCE_CONNECTED_EXTRA = "AXLE_INSURANCE_CONNECTED_EXTRA"

const val RESULT_INSURANCE_OPTIONS_PURCHASED = "RESULT_INSURANCE_OPTIONS_PURCHASED"
const val RESULT_REMOVE_COMPLETE_PROTECTION = "RESULT_REMOVE_COMPLETE_PROTECTION"

class InsuranceOptionsMoreInfoViewModel @Inject constructor(
    tools: BaseViewModelTools,
    internal val accountRepository: AccountRepository,
    private val insuranceRatesRepository: InsuranceRatesRepository,
    private val converter: InsuranceOptionsViewStateConverter
) : BaseViewModel(tools) {

    /**
     * Set only by initialize; fetchInsuranceOptions reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var optionsData: InsuranceOptionsNavigationRequest

    val viewStateLiveData = MutableLiveData<ALIProtectionOptionsViewState>()

    // Event emitted when the screen is opened in the bundle protection flow
    val setMoreInfoActionBar = SingleLiveAction()

    // Event carrying the selected protection options back when the fragment is removed
    val actionRemoveFragment = SingleLiveEvent<Bundle>()

    // Event used to notify removal of comprehensive protection fragment has been requested
    val actionRemoveCompleteProtectionFragment = SingleLiveAction()

    /**
     * Every assignment, including one with an equal value, pushes the new state to
     * viewStateLiveData. The initial value is not published until the first assignment.
     * LiveData.value requires the main thread, so assignments must happen there.
     */
    private var viewState: ALIProtectionOptionsViewState by Delegates.observable(
        ALIProtectionOptionsViewState(
            insuranceOptionViewState = InsuranceOptionViewState()
        )
    ) { _, _, new ->
        viewStateLiveData.value = new
    }

    /**
     * Stays null until the account loads in initializeInsurancePurchaseFlow; it is passed to the
     * converter as is.
     */
    private var selectedWaiver: DamageWaiver? = null
    private var isALIOptionSelected: Boolean = false
    private var isPTDPOptionSelected: Boolean = false
    /**
     * Set only by the click handlers, so these flags stay false unless the user toggled an option
     * on this screen.
     */
    private var isALISelectedThoroughLearnMore: Boolean = false
    private var isPTDPSelectedThoroughLearnMore: Boolean = false
    private var aliOptionIsClickable: Boolean = false
    private var ptdpOptionIsClickable: Boolean = false
    /**
     * Keeps its default of true when the request carries no trip.
     */
    private var tripHasNotBeenStarted = true
    private lateinit var sourceAttribute: EventAttribute
    private var reservationId: String? = null
    private var hasBundleOption = false
    private var vehicleCountryCode: String? = null

    /**
     * A null trip leaves tripHasNotBeenStarted at true and reservationId at null.
     */
    private fun initData(insuranceOptions: InsuranceOptionsNavigationRequest) {
        isALIOptionSelected = insuranceOptions.isALIOptionSelected
        isPTDPOptionSelected = insuranceOptions.isPTDPOptionSelected
        aliOptionIsClickable = insuranceOptions.aliOptionIsClickable
        ptdpOptionIsClickable = insuranceOptions.ptdpOptionIsClickable
        sourceAttribute = insuranceOptions.sourceAttribute
        hasBundleOption = insuranceOptions.hasBundleOption
        vehicleCountryCode = insuranceOptions.vehicleCountryCode
        insuranceOptions.trip?.let {
            tripHasNotBeenStarted = it.hasNotBeenStarted()
            reservationId = it.reservationId
        }

        // In the bundle flow, this tells the screen to switch its action bar before any rates
        // arrive.
        if (hasBundleOption) {
            setMoreInfoActionBar.call()
        }
    }

    fun initialize(insuranceOptions: InsuranceOptionsNavigationRequest) {
        optionsData = insuranceOptions

        initData(insuranceOptions)
        initializeInsurancePurchaseFlow()
    }

    /**
     * The loading flag is shown first, while the account loads. The rate fetch starts only after
     * selectedWaiver is set, because handleInsuranceResult reads that waiver.
     */
    private fun initializeInsurancePurchaseFlow() {
        viewState = viewState.copy(showLoadingIndicator = true)
        viewModelScope.launch(Dispatchers.Main) {
            val driverAccount: DriverAccount =
                accountRepository.getSelectedAccount(false)
            selectedWaiver = driverAccount.selectedWaiver
            fetchInsuranceOptions()
        }
    }

    internal fun fetchInsuranceOptions() {
        viewModelScope.launch {
            // With no trip, the safe call yields null, and Kotlin's nullable toString turns it
            // into the text "null", which is then sent to the repository.
            val totalProducts = optionsData.trip?.products.toString()
            handleInsuranceResult(
                insuranceRatesRepository.getInsuranceRates(
                    optionsData.vehicleId,
                    reservationId,
                    totalProducts
                )
            )
        }
    }

    /**
     * The converter sets the error flag; when it is set, the whole protection fragment is closed
     * rather than showing an empty screen.
     */
    private fun finishIfError() {
        if (viewState.insuranceOptionViewState.insuranceError) {
            actionRemoveCompleteProtectionFragment.call()
        }
    }

    private fun onALILearnMoreClicked() {
        val url = resourceHelper.getString(R.string.liability_protection_help_center_url)
        openCustomTabsUrl(url)
    }

    private fun onSecondaryInsuranceCoverageClicked() {
        val url = resourceHelper.getString(R.string.secondary_insurance_coverage_url)
        openCustomTabsUrl(url)
    }

    private fun trackPTDPOption() {
        if (viewState.insuranceOptionViewState.ptdpOptionIsVisible) {
            val trackableAction = Tracker.TrackableAction.PTDP_DISPLAYED
            track(trackableAction, sourceAttribute)
        }
    }

    /**
     * Marks the option as chosen on this screen as well as selected, and updates only the ALI
     * checkbox state. The rest of the view state is kept.
     */
    fun aliOptionClicked(isChecked: Boolean) {
        isALIOptionSelected = isChecked
        isALISelectedThoroughLearnMore = isChecked
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                aliOptionEnabled = isALIOptionSelected
            )
        )
    }

    /**
     * Snapshots the current selection flags into the converter input. The Runnables let the built
     * view state call back into this ViewModel's link handlers. moreInfoView mirrors
     * hasBundleOption.
     */
    fun handleInsuranceResult(insuranceResult: InsuranceRatesResult) {
        val actionsState = InsuranceOptionsActionState(
            insuranceRatesResult = insuranceResult,
            isALIOptionSelected = isALIOptionSelected,
            isPTDPOptionSelected = isPTDPOptionSelected,
            aliOptionIsClickable = aliOptionIsClickable,
            ptdpOptionIsClickable = ptdpOptionIsClickable,
            selectedWaiver = selectedWaiver,
            tripHasNotBeenStarted = tripHasNotBeenStarted,
            actionALILearnMore = Runnable { onALILearnMoreClicked() },
            actionPTDPLearnMore = Runnable { onPTDPLearnMoreClicked() },
            hasBundleOption = hasBundleOption,
            secondaryInsuranceCoverageLink = Runnable { onSecondaryInsuranceCoverageClicked() },
            moreInfoView = hasBundleOption,
        )

        // This local shadows the property, so the property is reached through this.viewState
        // below.
        val viewState = if (hasBundleOption) {
            converter.convertBundleOptions(actionsState)
        } else {
            converter.convert(actionsState)
        }

        this.viewState = this.viewState.copy(
            showLoadingIndicator = false,
            insuranceOptionViewState = viewState
        )

        // Tracking runs after the state is replaced, so ptdpOptionIsVisible reflects the new
        // result. The error check runs last, after the state has been published.
        trackPTDPOption()
        finishIfError()
    }

    /**
     * In the bundle flow, no selections are returned. Otherwise, the current flags go back to the
     * caller.
     */
    fun onBackPressedCalled() {
        // we are in comprehensive protection flow, so we need to remove this fragment
        if (hasBundleOption) {
            actionRemoveCompleteProtectionFragment.call()
            return
        }

        // The connected-insurance flag is always false from this screen.
        val bundle = bundleOf(
            "ALI_PROTECTION_PURCHASED_EXTRA" to isALIOptionSelected,
            "DAMAGE_PROTECTION_PURCHASED_EXTRA" to isPTDPOptionSelected,
            "ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA" to isALISelectedThoroughLearnMore,
            "DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA" to isPTDPSelectedThoroughLearnMore,
            "AXLE_INSURANCE_CONNECTED_EXTRA" to false
        )
        // postValue delivers the bundle asynchronously on the main thread, so observers see it
        // after this call returns.
        actionRemoveFragment.postValue(bundle)
    }

    /**
     * The help URL depends on the vehicle's country: a UK vehicle gets the GB page. The tap is
     * tracked before the tab opens.
     */
    fun onPTDPLearnMoreClicked() {
        track(Tracker.TrackableAction.SELECT_PTDP_LEARN_MORE_LINK)
        val url = resourceHelper.getString(
            if (vehicleCountryCode.isUkVehicle()) R.string.damage_protection_help_url_gb
            else R.string.damage_protection_help_url
        )

        openCustomTabsUrl(url)
    }

    /**
     * Same pattern as aliOptionClicked, for the damage protection option, updating only
     * ptdpOptionEnabled.
     */
    fun ptdpOptionClicked(isChecked: Boolean) {
        isPTDPOptionSelected = isChecked
        isPTDPSelectedThoroughLearnMore = isChecked
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                ptdpOptionEnabled = isPTDPOptionSelected
            )
        )
    }
}
