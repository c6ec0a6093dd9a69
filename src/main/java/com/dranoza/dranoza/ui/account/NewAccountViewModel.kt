package com.dranoza.dranoza.ui.account

import androidx.lifecycle.MutableLiveData
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.NonNetworkDriverFailureLogOutException
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.credits.DrivingCreditNavigationRequest
import com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoNavigationRequest
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class NewAccountViewModel @Inject constructor(
    var tools: BaseViewModelTools,
    var accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val drivingCreditRepository: DrivingCreditRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val converter: NewAccountViewStateConverter
) : BaseViewModel(tools) {
    private var creditResult: DrivingCreditRepositoryResult? = null
    var driver: Driver? = null
    private var memberServicesPhoneNumber: String? = null

    var viewState = MutableLiveData<NewAccountViewState>()

    private var selectedAccount: DriverAccount = emptyDriverAccount
    private var helpCenterUrl: String = ""

    val showAccountSwitchDialogAction = SingleLiveAction()

    /**
     * The view state is built before the driver request so the loading flag has a value to copy
     * into; otherwise the loading indicator would not show on the first resume.
     */
    fun onResume() {
        updateViewState()
        updateDriverDetails()
    }

    fun refreshDriver() = updateDriverDetails()

    fun onNotificationClicked() {
        // Throws if the driver has not loaded yet.
        val driverId = driver!!.id
        doNavigationRequest(NotificationSettingsNavigationRequest(driverId))
    }

    fun onDrivingCreditClicked(source: String = "") {
        tracker.track(
            Tracker.TrackableAction.DRIVING_CREDIT_VIEWED,
            Attribute.DRIVING_CREDIT_SOURCE.copy(value = source)
        )
        doNavigationRequest(DrivingCreditNavigationRequest)
    }

    fun onCallDranozaClicked() {
        track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, Attribute.CALL_DRANOZA_ACCOUNT)
        // Does nothing until a driver result has supplied the phone number.
        memberServicesPhoneNumber?.let { openDialer(it) }
    }

    fun onPrivacyAndLegalClicked() {
        track(Tracker.TrackableAction.TAPPED_PRIVACY_AND_LEGAL)
        openCustomTabsUrl(webRedirectHelper.legalAndPrivacyUrl)
    }

    fun onPersonalInfoClicked() {
        // Clicks are ignored until a real selected account has arrived.
        if (selectedAccount != emptyDriverAccount) {
            doNavigationRequest(PersonalInfoNavigationRequest)
        }
    }

    fun onHelpCenterClicked() {
        track(Tracker.TrackableAction.FAQ_ACTION, Attribute.FAQ_ACCOUNT)
        // The URL stays empty until a driver result has set it.
        openCustomTabsUrl(helpCenterUrl)
    }

    fun onPaymentOptionClicked() {
        // Ignored until a selected account has loaded, since the request needs its billing, status
        // and balances.
        if (selectedAccount != emptyDriverAccount) {
            doNavigationRequest(
                EditBillingInfoNavigationRequest(
                    selectedAccount.primaryBillingOption,
                    selectedAccount.status,
                    selectedAccount.balances,
                    Attribute.ACCOUNT_SOURCE
                )
            )
        }
    }

    fun onDamageProtectionClicked() {
        if (selectedAccount != emptyDriverAccount) {
            doNavigationRequest(
                DamageProtectionNavigationRequest(
                    selectedAccount.primaryBillingOption,
                    selectedAccount.id,
                    selectedAccount.getSelectedWaiver(driver)
                )
            )
        }
    }

    fun setStartDrivingCreditActivityWantedDueToDeepLink(startActivityWanted: Boolean) {
        if (startActivityWanted) {
            onDrivingCreditClicked("Deep Link")
        }
    }

    /**
     * Handles a successful driver result
     */
    private fun driverSuccess(driver: Driver) {
        // The driver is stored first so the view states rebuilt by the account and credit
        // callbacks include it.
        this.driver = driver
        updateSelectedAccount()
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        memberServicesPhoneNumber = driver.memberServicesPhone
        // Requests credit for the repository's selected account id, not for the local
        // selectedAccount.
        doDrivingCreditBalanceRequest()
    }

    private fun driverNetworkFailure() {
        // Keeps the other fields and only clears loading; does nothing if no view state exists
        // yet.
        viewState.value = viewState.value?.copy(loading = false, showNoConnectionView = true)
    }

    private fun driverFailure() {
        post(LogoutEvent(false, loggingException = NonNetworkDriverFailureLogOutException("Account DriverFailure")))
    }

    fun handleDriverResult(driverRepositoryResult: DriverRepositoryResult) {
        // A failure that is not a network failure, or an unusable driver, logs the user out.
        when (driverRepositoryResult) {
            is DriverRepositoryResult.Success -> driverSuccess(driverRepositoryResult.driver)
            is DriverRepositoryResult.NetworkFailure -> driverNetworkFailure()
            is DriverRepositoryResult.Failure -> driverFailure()
            is DriverRepositoryResult.UnusableDriver -> driverFailure()
        }
    }

    fun handleDrivingCreditBalanceResult(result: DrivingCreditRepositoryResult) {
        creditResult = result
        updateViewState()
    }

    /**
     * Updates the selected account
     */
    fun updateSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount(false)) {
            selectedAccount = it
            updateViewState()
        }
    }

    fun updateSelectedDriverAccount(selectedDriverAccount: DriverAccount) {
        // Tracking and selection happen only for a different account; the view state is rebuilt
        // either way.
        if (selectedDriverAccount.id != selectedAccount.id) {
            track(Tracker.TrackableAction.SWITCH_ACCOUNT_ACTION)
            accountRepository.selectAccount(selectedDriverAccount.id)
        }
        updateViewState()
    }

    fun onAccountSwitchClicked() = showAccountSwitchDialogAction.call()

    @Subscribe
    fun onAccountSwitched(event: AccountSwitchedEvent) {
        updateSelectedAccount()
        doDrivingCreditBalanceRequest()
    }

    /**
     * Fetches the driving credit balance of the selected account
     */
    private fun doDrivingCreditBalanceRequest() {
        subscribe(drivingCreditRepository.getDrivingCreditBalance(accountRepository.selectedAccountId)) {
            handleDrivingCreditBalanceResult(it)
        }
    }

    /**
     * Shows the loading indicator
    */
    private fun showLoadingIndicator() {
        // Does nothing if no view state exists yet.
        viewState.value = viewState.value?.copy(loading = true)
    }

    /**
     * Rebuilds the view state from [driver], the selected account and the credit result
     */
    private fun updateViewState() = let { vm ->
        vm.viewState.value = converter.toViewState(vm.driver, vm.selectedAccount, vm.creditResult, showNoConnectionView = false)
    }

    /**
     * Makes a driver API call
     *  - Shows a loading indicator
     *  - Handles the result via [handleDriverResult]
     */
    private fun updateDriverDetails() {
        showLoadingIndicator()
        // Passes true, unlike the selected-account lookup, which passes false.
        subscribe(driverRepository.getDriver(true)) {
            handleDriverResult(it)
        }
    }
}
