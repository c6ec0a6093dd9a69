/*
 * Drives the damage-protection screen. initialize reads the navigation request, loads waiver
 * options through an Rx subscription and refreshes the driver and selected account in a coroutine.
 * Each result rebuilds a DamageProtectionViewState into viewState. Option rows come from the
 * waiver list plus shared state: selectedWaiver decides which rates are selected, enabled and
 * clickable, and pendingPurchase greys options out after a choice until resetSelectedWaiver or
 * refreshSelectedWaiver clears it. initialize must run before any view update, because updateView
 * reads the lateinit selectedWaiver.
 */
package com.dranoza.dranoza.ui.account.waivers

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DamageWaiverOptionResult
import com.dranoza.dranoza.api.repositories.DamageWaiversRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DamageProtectionViewModel
@Inject
constructor(
    tools: BaseViewModelTools,
    private val damageWaiversRepository: DamageWaiversRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    private val rateHelper: RateHelper,
    private val driverRepository: DriverRepository,
    private val accountRepository: AccountRepository
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<DamageProtectionViewState>()
    val showConfirmCallDialog = SingleLiveAction()

    // True from initialize until the waiver options result arrives, and copied into every view
    // state built in between.
    private var loading: Boolean = false
    private var damageWaiverList: List<DamageWaiver>? = null
    private var memberServicesPhoneNumber: String? = null
    private var driver: Driver? = null
    // Set in initialize and replaced by each account result; reading it before initialize throws.
    private lateinit var selectedWaiver: DamageWaiver
    private lateinit var accountNumber: String
    private lateinit var billingOption: BillingOption
    // While true, only the current plan's rate stays enabled, so other options appear disabled
    // after a choice.
    private var pendingPurchase: Boolean = false

    init {
        trackScreenViewed()
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // Set before the fetch so the first updateView, inside fetchDamageWaiverOptions, already
        // shows the loading state.
        loading = true
        // The extra must hold a DamageProtectionNavigationRequest under BUNDLE_REQUEST, or the
        // cast throws.
        val request = intent.getBundleExtra(DAMAGE_PROTECTION_EXTRA).getSerializable(BUNDLE_REQUEST) as DamageProtectionNavigationRequest
        billingOption = request.billingOption
        accountNumber = request.accountId
        // A request without a selected waiver throws here.
        selectedWaiver = request.selectedWaiver!!
        // The two loads run independently and can finish in either order; each one redraws through
        // updateView when it lands.
        fetchDamageWaiverOptions(accountNumber)
        refreshDriverAndSelectedAccount()
    }

    fun handleDamageWaiverOptionsResult(result: DamageWaiverOptionResult) {
        // Cleared before branching, so both success and failure redraw without the loading flag.
        loading = false
        when (result) {
            is DamageWaiverOptionResult.Success -> handleDamageWaiverOptionsReceived(result.damageWaiver)
            is DamageWaiverOptionResult.Failure -> handleNoDamageWaiverOptions(result.reason)
        }
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    fun onWaiverOptionSelected(item: DamageWaiverOptionViewState) {
        val waiver = item.waiver
        val rate = item.rate
        // The row's rate already carries the waiver currency from getDamageWaiverOption.
        val navigationRequest = DamageProtectionConfirmationRequest(waiver, rate, billingOption, accountNumber)
        doNavigationRequest(navigationRequest)
        // Set after navigating, then redrawn, so returning to this screen shows the other options
        // disabled until a reset or refresh.
        pendingPurchase = true
        updateView()
    }

    fun resetSelectedWaiver() {
        pendingPurchase = false
        updateView()
    }

    // Unlike resetSelectedWaiver, reloads the account so selectedWaiver reflects a purchase made
    // on the confirmation screen.
    fun refreshSelectedWaiver() {
        pendingPurchase = false
        refreshDriverAndSelectedAccount()
    }

    fun callMemberServicesButtonClicked() {
        showConfirmCallDialog.call()
        tracker.track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, EventAttribute.Attribute.CALL_DRANOZA_DAMAGE_PROTECTION)
    }

    fun showHelpArticle() {
        tracker.track(Tracker.TrackableAction.TAPPED_DAMAGE_PROTECTION_HELP)
        openCustomTabsUrl(resourceHelper.getString(R.string.damage_protection_help_url))
    }

    fun showAccountSuspendedDialog() {
        actionShowAccountSuspendedDialog.call()
    }

    fun handleAccountResult(driverAccount: DriverAccount) {
        // driver can still be null here if the driver fetch failed; if getSelectedWaiver returns
        // null, the !! throws.
        selectedWaiver = driverAccount.getSelectedWaiver(driver)!!
        updateView()
    }

    // Any non-success result keeps the previous driver and phone number, so onCallDranoza may pass
    // null to openDialer.
    private fun handleDriverResult(driverResult: DriverResult) {
        when (driverResult) {
            is DriverResult.Success -> driverResult.driver.let {
                driver = it
                memberServicesPhoneNumber = it.memberServicesPhone
            }
            else -> Unit
        }
    }

    private fun refreshDriverAndSelectedAccount() {
        // The driver is fetched first so handleAccountResult resolves the selected waiver against
        // the fresh driver.
        viewModelScope.launch(Dispatchers.Main) {
            handleDriverResult(driverRepository.getDriver(true))
            handleAccountResult(accountRepository.getSelectedAccount(false))
        }
    }

    private fun fetchDamageWaiverOptions(accountNumber: String) {
        updateView()
        subscribe(damageWaiversRepository.getWaivers(accountNumber),{ handleDamageWaiverOptionsResult(it) })
    }

    private fun handleDamageWaiverOptionsReceived(waivers: List<DamageWaiver>) {
        damageWaiverList = waivers
        updateView()
    }

    private fun handleNoDamageWaiverOptions(errorMessage: String) {
        updateView()
        showError(errorMessage)
    }

    private fun updateView() {
        viewState.value = DamageProtectionViewState(loading, getDamageWaiverOptions(damageWaiverList), getContentText())
    }

    private fun getContentText(): String {
        // The header uses the current plan's currency, not that of any listed option.
        val currencySymbol = rateHelper.getCurrencySymbol(selectedWaiver.currencyIso)
        return resourceHelper.getString(R.string.current_protection_plan_label, currencySymbol)
    }

    // Waivers are ordered by sortOrder. A non-standard waiver with rates [r1, r2] yields two rows,
    // r1 expanded and r2 collapsed. A standard or rateless waiver yields one expanded row with
    // Rate.Null.
    private fun getDamageWaiverOptions(waiverList: List<DamageWaiver>?): List<DamageWaiverOptionViewState> {
        val waiverOptions = mutableListOf<DamageWaiverOptionViewState>()

        waiverList.orEmpty().sortedBy { it.sortOrder }.forEach { waiver ->
            if (waiver.rates.isNotEmpty() && !waiver.isStandard) {
                waiver.rates.forEach { rate: Rate ->
                    waiverOptions.add(
                        when (waiver.rates[0] == rate) {
                            true -> getDamageWaiverOption(waiver, true, rate)
                            else -> getDamageWaiverOption(waiver, false, rate)
                        }
                    )
                }
            } else {
                waiverOptions.add(getDamageWaiverOption(waiver, isExpanded = true, rate = Rate.Null))
            }
        }

        return waiverOptions
    }

    private fun getDamageWaiverOption(waiver: DamageWaiver, isExpanded: Boolean, rate: Rate): DamageWaiverOptionViewState {
        // The waiver's currency is copied onto the rate so formatting, the selection checks and
        // the confirmation request all see it.
        val rateWithCurrnecy = rate.copy(currencyIso = waiver.currencyIso)
        return DamageWaiverOptionViewState(
            getWaiver(waiver),
            rateWithCurrnecy,
            isExpanded,
            isOptionEnabled(rateWithCurrnecy),
            getOptionTextColor(isOptionEnabled(rateWithCurrnecy)),
            getOptionHeaderTextColor(waiver),
            isOptionClickable(waiver, rateWithCurrnecy),
            getFormattedRate(waiver, rateWithCurrnecy),
            getOptionIsSelected(rateWithCurrnecy)
        )
    }

    // Renames the standard waiver once the driver is loaded; a null driver leaves it unchanged.
    // (Driver no longer carries a newPlatformOnly flag: every driver signs in on the new platform.)
    private fun getWaiver(waiver: DamageWaiver): DamageWaiver =
        driver?.takeIf {
            waiver.isStandard
        }?.let {
            waiver.copy(name = resourceHelper.getString(R.string.standard_waiver_option_title))
        } ?: waiver

    // With current rates [r1], a row is selected when its rate equals r1, or when the current plan
    // is standard and the row's price is 0. With no current rates, any zero-price row is selected.
    private fun getOptionIsSelected(rate: Rate): Boolean {
        if (selectedWaiver.rates.isNotEmpty()) {
            if (selectedWaiver.rates.first() == rate) {
                return true
            } else if (selectedWaiver.isStandard && rate.price == 0f) {
                return true
            }
        } else if (rate.price == 0f) {
            return true
        }

        return false
    }

    // Standard waivers show a fixed label filled only with the currency symbol; other waivers
    // format unit code, price and currency.
    private fun getFormattedRate(waiver: DamageWaiver, rate: Rate): String {
        return when {
            waiver.isStandard -> {
                val currencySymbol = rateHelper.getCurrencySymbol(waiver.currencyIso)
                resourceHelper.getString(R.string.rate_label_for_standard_plan, currencySymbol)
            }
            else -> rateHelper.getFormattedRate(rate.unitCode, rate.price, waiver.currencyIso)
        }
    }

    private fun getOptionTextColor(enabled: Boolean): Int {
        val textColor = when (enabled) {
            true -> R.color.color_black
            else -> R.color.disabled
        }
        return resourceHelper.getColor(textColor)
    }

    // While the current plan is standard, every header is black; otherwise only the current
    // waiver's header is.
    private fun getOptionHeaderTextColor(waiver: DamageWaiver): Int {
        val optionColor =
            when {
                isWaiverOptionChangeable() -> R.color.color_black
                selectedWaiver.key == waiver.key -> R.color.color_black
                else -> R.color.disabled
            }

        return resourceHelper.getColor(optionColor)
    }

    // Enabled when the current plan is standard and nothing is pending, or when this rate is the
    // current plan's first rate, which stays enabled in every state.
    private fun isOptionEnabled(rate: Rate) =
        when {
            (selectedWaiver.isStandard && !pendingPurchase && isWaiverOptionChangeable()) || isCurrentRateOptionSelected(rate) -> true
            else -> false
        }

    // Only non-standard rates other than the current one are clickable, and only while the current
    // plan is standard, so an existing paid plan cannot be switched from here.
    private fun isOptionClickable(waiver: DamageWaiver, rate: Rate) =
        when {
            isWaiverOptionChangeable() && !isCurrentRateOptionSelected(rate) && !waiver.isStandard -> true
            else -> false
        }

    private fun isWaiverOptionChangeable() = selectedWaiver.isStandard

    // Only the first rate of the current plan counts as its rate.
    private fun isCurrentRateOptionSelected(rate: Rate) =
        when {
            selectedWaiver.rates.isNotEmpty() && selectedWaiver.rates.first() == rate -> true
            else -> false
        }

    private fun trackScreenViewed() {
        track(Tracker.TrackableAction.VIEWED_DAMAGE_PROTECTION_SCREEN)
    }
}
