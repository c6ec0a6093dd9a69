/*
 * Runs the account screen by fetching the driver, then the selected account and the driving-credit
 * balance, and merging them into one AccountViewState through the converter. A successful driver
 * result starts the other two requests, and each reply rebuilds the whole view state from the
 * cached fields. Click handlers record a tracking event and then emit a navigation request or fire
 * a one-shot SingleLiveAction for dialogs. Account and affiliate choices go to AccountRepository,
 * and an Otto AccountSwitchedEvent reloads the selected account.
 */
package com.dranoza.dranoza.ui.account

import androidx.lifecycle.MutableLiveData

import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.NonNetworkDriverFailureLogOutException
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.emptyAffiliate
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.credits.DrivingCreditNavigationRequest
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools

import javax.inject.Inject

class LegacyAccountViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val accountRepository: AccountRepository,
    val featureSwitch: FeatureSwitch,
    private val notificationHelper: NotificationHelper,
    private val drivingCreditRepository: DrivingCreditRepository,
    private val driverRepository: DriverRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val converter: LegacyAccountViewStateConverter
) :
    BaseViewModel(tools) {

    /**
     * Cached driver from the last successful fetch; onResume and refreshDriver clear it, so the
     * converter sees null until the next success.
     */
    private var driver: Driver? = null
    /**
     * Last credit balance result; it is not cleared on resume, so the old balance stays visible
     * while a new one loads.
     */
    private var creditResult: DrivingCreditRepositoryResult? = null
    private var memberServicesPhoneNumber: String? = null
    var viewState = MutableLiveData<AccountViewState>()
    val showNotificationsDialogAction = SingleLiveAction()
    val showAccountSwitchDialogAction = SingleLiveAction()
    val showDamageProtectionDeepLinkAction = SingleLiveAction()
    val goToPrivacyAndLegalAction = SingleLiveAction()
    /**
     * Filled from the driver in driverSuccess and opened by onHelpCenterClicked.
     */
    private var helpCenterUrl: String = ""

    /**
     * emptyDriverAccount acts as the "not loaded" sentinel that guards onEditClicked and
     * onDamageProtectionClicked.
     */
    private var selectedAccount: DriverAccount = emptyDriverAccount

    /**
     * Runs once per ViewModel instance, so the screen-view event fires on creation and not on
     * every resume.
     */
    init {
        trackViewedAccountScreen()
    }

    /**
     * The order matters: updateViewState first publishes a state with no driver, and
     * updateDriverDetails then copies that state with isLoading set to true.
     */
    fun onResume() {
        driver = null
        updateViewState()
        updateDriverDetails()
    }

    fun refreshDriver() {
        driver = null
        updateDriverDetails()
    }

    /**
     * Each emission replaces selectedAccount; updateViewState defaults isLoading to false, which
     * clears the indicator shown here.
     */
    fun updateSelectedAccount() {
        showLoadingIndicator()
        subscribe(
            source = accountRepository.getSelectedAccount(false),
            onNext = {
                selectedAccount = it
                updateViewState()
            }
        )
    }

    private fun updateDriverDetails() {
        showLoadingIndicator()
        subscribe(
            source = driverRepository.getDriver(true),
            onNext = this::handleDriverResult
        )
    }

    /**
     * If no state has been published yet, value?.copy yields null, so the LiveData stays null
     * instead of showing loading.
     */
    private fun showLoadingIndicator() {
        viewState.value = viewState.value?.copy(isLoading = true)
    }

    /**
     * UnusableDriver and Failure share the logout path, while NetworkFailure only flags the
     * current view state.
     */
    fun handleDriverResult(result: DriverRepositoryResult) {
        when (result) {
            is DriverRepositoryResult.Success -> {
                driverSuccess(result.driver)
            }
            is DriverRepositoryResult.NetworkFailure -> {
                driverNetworkFailure()
            }
            is DriverRepositoryResult.UnusableDriver,
            is DriverRepositoryResult.Failure -> {
                driverFailure()
            }
        }
    }

    fun handleDrivingCreditBalanceResult(result: DrivingCreditRepositoryResult) {
        creditResult = result
        updateViewState()
    }

    /**
     * The source string is copied into the tracking attribute, for example "Deep Link" when called
     * from setStartDrivingCreditActivityWantedDueToDeepLink.
     */
    fun onDrivingCreditClicked(source: String = "") {
        tracker.track(
            action = Tracker.TrackableAction.DRIVING_CREDIT_VIEWED,
            attribute = EventAttribute.Attribute.DRIVING_CREDIT_SOURCE.copy(
                value = source
            )
        )
        doNavigationRequest(DrivingCreditNavigationRequest)
    }

    fun onCallDranozaClicked() {
        track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, EventAttribute.Attribute.CALL_DRANOZA_ACCOUNT)
        openDialer(memberServicesPhoneNumber)
    }

    fun onHelpCenterClicked() {
        track(Tracker.TrackableAction.FAQ_ACTION, EventAttribute.Attribute.FAQ_ACCOUNT)
        openCustomTabsUrl(helpCenterUrl)
    }

    fun onPrivacyAndLegalClicked() {
        track(Tracker.TrackableAction.TAPPED_PRIVACY_AND_LEGAL)
        goToPrivacyAndLegalAction.call()
    }

    /**
     * Does nothing until updateSelectedAccount has stored a real account.
     */
    fun onEditClicked() {
        if (selectedAccount != emptyDriverAccount) {
            doNavigationRequest(
                EditBillingInfoNavigationRequest(
                    selectedAccount.primaryBillingOption,
                    selectedAccount.status,
                    selectedAccount.balances,
                    EventAttribute.Attribute.ACCOUNT_SOURCE
                )
            )
        }
    }

    /**
     * driver?.selectedWaiver passes null when the driver has not loaded yet, for example right
     * after onResume clears it.
     */
    fun onDamageProtectionClicked() {
        if (selectedAccount != emptyDriverAccount) {
            doNavigationRequest(
                DamageProtectionNavigationRequest(
                    selectedAccount.primaryBillingOption,
                    selectedAccount.id,
                    driver?.selectedWaiver
                )
            )
        }
    }

    /**
     * With the new-settings flag on, navigation goes straight to notification settings; otherwise
     * it opens push settings only when the helper reports notifications enabled, and shows the
     * enable dialog when they are not.
     */
    fun onNotificationSettingsClicked() {
        if (featureSwitch.isEnabled(FeatureFlag.ENABLE_NEW_NOTIFICATION_SETTING)) {
            doNavigationRequest(NotificationSettingsNavigationRequest(driver!!.id))
        } else {
            if (notificationHelper.checkIfNotificationsAreEnabled()) {
                doNavigationRequest(
                    PushSettingsNavigationRequest(
                        driver!!.id
                    )
                )
            } else {
                showNotificationsDialogAction.call()
            }
        }
    }

    fun onAccountSwitchClicked() {
        showAccountSwitchDialogAction.call()
    }

    /**
     * The affiliate is saved on every call, but selectAccount and its tracking run only when the
     * id differs from the current one; selectedAccount itself changes only when
     * updateSelectedAccount runs again, for example from onAccountSwitched.
     */
    fun updateSelectedAccountAndAffiliate(account: DriverAccount, affiliate: Affiliate) {
        saveAndResetAffiliate(affiliate)

        if (account.id != selectedAccount.id) {
            track(Tracker.TrackableAction.SWITCH_ACCOUNT_ACTION)
            accountRepository.selectAccount(account.id)
        }
        updateViewState()
    }

    /**
     * Called by the Otto bus, which needs this object to be registered with it to receive the
     * event.
     */
    @Subscribe
    fun onAccountSwitched(event: AccountSwitchedEvent) {
        updateSelectedAccount()
    }

    /**
     * Deep-link entry points act only when wanted is true; false is ignored.
     */
    fun setStartDrivingCreditActivityWantedDueToDeepLink(wanted: Boolean) {
        if (wanted) {
            onDrivingCreditClicked("Deep Link")
        }
    }

    fun setStartDamageProtectionActivityWantedDueToDeepLink(wanted: Boolean) {
        if (wanted) {
            onDamageProtectionClicked()
        }
    }

    /**
     * The deep-link flag is reset before tracking, so only the first view after a deep link is
     * attributed to it.
     */
    fun trackViewedAccountScreen() {
        if (tracker.isFromAccountDeepLink) {
            tracker.isFromAccountDeepLink = false
            track(
                Tracker.TrackableAction.VIEWED_ACCOUNT_SCREEN,
                mapOf(
                    EventAttribute.Attribute.DEEP_LINK_SOURCE.name to EventAttribute.Attribute.DEEP_LINK_SOURCE.value
                )
            )
        } else {
            track(Tracker.TrackableAction.VIEWED_ACCOUNT_SCREEN)
        }
    }

    /**
     * emptyAffiliate means "no affiliate", so it clears the stored selection instead of saving the
     * sentinel.
     */
    private fun saveAndResetAffiliate(affiliate: Affiliate) {
        if (affiliate == emptyAffiliate) {
            accountRepository.resetSelectedAffiliate()
        } else {
            accountRepository.setSelectedAffiliate(affiliate)
        }
    }

    /**
     * The account id is read from the repository at request time, not from the local
     * selectedAccount.
     */
    private fun doDrivingCreditBalanceRequest() {
        val selectedAccountId = accountRepository.selectedAccountId
        subscribe(
            source = drivingCreditRepository.getDrivingCreditBalance(selectedAccountId),
            onNext = ::handleDrivingCreditBalanceResult
        )
    }

    /**
     * Rebuilds the state from cached fields plus the repository's current affiliate; callers here
     * use the defaults, so both flags end up false.
     */
    private fun updateViewState(isLoading: Boolean = false, isRefreshing: Boolean = false) {
        viewState.value = converter.toViewState(
            driver = driver,
            selectedAccount = selectedAccount,
            affiliate = accountRepository.selectedAffiliate,
            creditResult = creditResult,
            isLoading = isLoading,
            isRefreshing = isRefreshing
        )
    }

    /**
     * The driver is cached before updateSelectedAccount so that the resulting view state includes
     * it; the URL and phone number come from the same driver object.
     */
    private fun driverSuccess(driver: Driver) {
        this.driver = driver
        updateSelectedAccount()
        showDamageProtectionDeepLinkAction.call()
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        memberServicesPhoneNumber = driver.memberServicesPhone
        doDrivingCreditBalanceRequest()
    }

    /**
     * Shows the re-login message, then posts a LogoutEvent carrying an exception that marks the
     * cause as a non-network driver failure.
     */
    private fun driverFailure() {
        showMessage(R.string.please_try_logging_in_again)
        post(LogoutEvent(false, loggingException = NonNetworkDriverFailureLogOutException("AccountPresenter DriverFailure")))
    }

    /**
     * Copies the current state and keeps its data, setting only the loading and network-error
     * flags; nothing happens if no state exists yet.
     */
    private fun driverNetworkFailure() {
        viewState.value = viewState.value?.copy(isLoading = false, isNetworkError = true)
    }
}
