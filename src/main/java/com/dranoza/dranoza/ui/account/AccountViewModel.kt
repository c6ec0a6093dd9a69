/*
 * Drives the account screen. It loads the driver, the selected account and that account's
 * driving-credit balance, and turns them into an AccountViewState through the converter. It also
 * exposes one-shot actions and events that the screen observes for navigation, dialogs and the
 * support message badge. onResume is the main entry: it redraws from what is held, then fetches
 * the driver, and every result refreshes the support chat state, while a success also reloads the
 * selected account and the credit balance. Single-flag changes go through viewState.value?.copy,
 * which yields null until updateViewState has stored a first value. Sign-out and membership resume
 * run in viewModelScope and raise a loading flag that each of their outcomes clears.
 */
package com.dranoza.dranoza.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.accountAttributeMap
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.dialogs.getUnknownFailureData
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.AccountStatusBannerAction
import com.dranoza.dranoza.usecases.CurrentTripActionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zendesk.android.events.ZendeskEvent

const val ACCOUNT_VIEW_NAME = "Account"
const val CURRENT_PAUSE = "Current"
const val FUTURE_PAUSE = "Future"

/**
 * Built through injection; accountSwitchedNotifier is used only in init, so it is not kept as a
 * property.
 */
class AccountViewModel
@Inject
constructor(
    var tools: BaseViewModelTools,
    var accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val drivingCreditRepository: DrivingCreditRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val converter: AccountViewStateConverter,
    private val logoutNotifier: LogoutNotifier,
    private val zendeskWrapper: ZendeskWrapper,
    private val featureSwitch: FeatureSwitch,
    private val reservationRepository: ReservationRepository,
    accountSwitchedNotifier: AccountSwitchedNotifier,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val currentTripActionUseCase: CurrentTripActionUseCase,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val rewardsHelper: RewardsHelper,
) : BaseViewModel(tools) {

    // Last driver from a successful fetch; null until then, and passed as is to the converter and
    // to the help-center check.
    var driver: Driver? = null
    // Starts as the emptyDriverAccount sentinel; personal info and the in-app license update stay
    // unavailable while it still equals that sentinel.
    private var selectedAccount: DriverAccount = emptyDriverAccount
    // Null until updateViewState first runs; the flag helpers copy the current value, so before
    // that they store null.
    var viewState = MutableLiveData<AccountViewState>()

    val showAccountSwitchDialogAction = SingleLiveAction()
    val showSignOutDisabledDialogAction = SingleLiveAction()

    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    val actionUpdateCount = SingleLiveEvent<ZendeskMessageViewState>()
    val actionCheckOverdueForBadge = SingleLiveAction()
    val actionUpdateZendeskView = SingleLiveEvent<Boolean>()
    val redirectToWebAccountPageAction = SingleLiveAction()

    // Set when the web account page is opened, so the next onResume fetches the driver with the
    // cache cleared and picks up edits made on the web; onResume resets it after use.
    private var possibleWebAccountChangesNeedingRefresh = false

    // Filled from the driver on each successful load; while the phone number is null, tapping call
    // only records the tap.
    private var memberServicesPhoneNumber: String? = null
    private var helpCenterUrl: String = ""
    // Latest credit balance result, replaced on each balance request.
    private var creditResult: DrivingCreditRepositoryResult? = null

    val navigateToDrivingCreditAction = SingleLiveAction()
    val updateLicenseAction = SingleLiveAction()
    val navigateToAccountAction = SingleLiveAction()

    val navigateToGlobalHelpCenter = SingleLiveEvent<String>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val finishAccountPageAction = SingleLiveAction()
    val navigateToPaymentMethodAction = SingleLiveAction()

    val navigateToWalletAction = SingleLiveAction()

    // Registered once per view model; each account-switch event reloads the selected account and
    // its credit balance.
    init {
        accountSwitchedNotifier.collect(viewModelScope, ::onAccountSwitched)
    }

    // Redraws from the held driver and account before fetching, which also gives viewState a base
    // for the loading flag set next. The refresh flag is read before it is reset, so only the
    // first resume after a web visit clears the cache.
    fun onResume() {
        tracker.trackScreenView(this.trackingScreen())
        updateViewState()
        updateDriverDetails(possibleWebAccountChangesNeedingRefresh)
        possibleWebAccountChangesNeedingRefresh = false
    }

    fun onStop() {
        trackViewedAccountStopped()
    }

    // FinishAction closes the page. UpdateAction opens the in-app license update only when
    // SHOW_PERSONAL_INFO is on and a real account is selected; otherwise it falls back to the web
    // account page, which also arms the refresh for the return.
    fun handleAccountStatusBannerActions(action: AccountStatusBannerAction) {
        when (action) {
            is AccountStatusBannerAction.FinishAction -> finishAccountPageAction.call()
            is AccountStatusBannerAction.UpdateAction -> {
                if (featureSwitch.isEnabled(FeatureFlag.SHOW_PERSONAL_INFO)
                    && selectedAccount != emptyDriverAccount
                ) {
                    updateLicenseAction.call()
                } else {
                    launchWebAccountPage()
                }
            }
        }
    }

    // The driver is stored before updateSelectedAccount so the converter sees it once the account
    // arrives. The account load and the balance request run as separate coroutines, so their
    // view-state updates can land in either order.
    private fun driverSuccess(driver: Driver) {
        this.driver = driver
        updateSelectedAccount()
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        memberServicesPhoneNumber = driver.memberServicesPhone
        actionCheckOverdueForBadge.call()
        doDrivingCreditBalanceRequest()
    }

    // Reloads the selected account on the main thread, then rebuilds the view state and tracks a
    // view for that account.
    fun updateSelectedAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedAccount = accountRepository.getSelectedAccount(false)
            selectedAccount.membershipStatus?.status
            updateViewState()
            trackAccountViewed()
        }
    }

    // The event's content is not read; a switch reloads the account and its credit balance.
    fun onAccountSwitched(event: AccountSwitchedEvent) {
        updateSelectedAccount()
        doDrivingCreditBalanceRequest()
    }

    // Clears loading and shows the no-connection view; the next updateViewState builds a fresh
    // state with showNoConnectionView false, which hides it again.
    private fun driverNetworkFailure() {
        viewState.value = viewState.value?.copy(loading = false, showNoConnectionView = true)
    }

    // Always fetches with the cache cleared; swipeRefreshWanted picks the swipe indicator instead
    // of the full loading flag.
    fun refreshDriver(swipeRefreshWanted: Boolean = false) {
        updateDriverDetails(true, swipeRefreshWanted)
    }

    // The tap is tracked even when no phone number is known yet.
    fun onCallDranozaClicked() {
        track(
            TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.CALL_DRANOZA_ACCOUNT
        )
        memberServicesPhoneNumber?.let { openDialer(it) }
    }

    fun onManageMembershipClicked() {
        launchWebAccountPage()
    }

    // Arms the cache-clearing fetch for the next onResume before sending the user to the web page.
    private fun launchWebAccountPage() {
        possibleWebAccountChangesNeedingRefresh = true
        redirectToWebAccountPageAction.call()
    }

    fun onChatWithSupportClicked() {
        track(
            TrackableAction.SUPPORT_WITH_CHAT,
            EventAttribute.Attribute.SUPPORT_WITH_CHAT_ACCOUNT
        )
    }

    fun onHelpCenterClicked() {
        track(TrackableAction.FAQ_ACTION, EventAttribute.Attribute.FAQ_ACCOUNT)
        // North American drivers get the in-app help center through an event. Everyone else has
        // the URL opened in a custom tab, and so does any user while no driver is loaded.
        if (driver != null && driver!!.isNorthAmericanDriver) {
            navigateToGlobalHelpCenter.postValue(helpCenterUrl)
        } else {
            openCustomTabsUrl(helpCenterUrl)
        }
    }

    fun onWalletOptionClicked() {
        navigateToWalletAction.call()
    }

    fun onPersonalInfoClicked() {
        // Ignored while no real account is selected.
        if (selectedAccount != emptyDriverAccount) {
            navigateToAccountAction.call()
        }
    }

    fun onPrivacyAndLegalClicked() {
        track(TrackableAction.TAPPED_PRIVACY_AND_LEGAL)
        openCustomTabsUrl(webRedirectHelper.legalAndPrivacyUrl)
    }

    // The loading flag goes up before the trip check, and each of the four outcomes takes it down.
    // No active trip logs out, an active trip shows the sign-out-disabled dialog, an API error
    // shows a generic failure sheet, and no connection shows the no-internet dialog.
    fun onSignOutButtonClicked() {
        tracker.track(TrackableAction.SIGN_OUT_ACTION, EventAttribute.Attribute.REASON_SIGN_OUT)
        showLoadingIndicator()

        viewModelScope.launch {
            currentTripActionUseCase.checkCurrentTrip(
                noTripAction = {
                    hideLoadingIndicator()
                    doLogout()
                },
                hasTripAction = {
                    hideLoadingIndicator()
                    showSignOutDisabledDialogAction.call()
                },
                apiErrorAction = {
                    hideLoadingIndicator()
                    showBottomSheet(getUnknownFailureData(bottomSheetHelper))
                },
                noConnectionAction = {
                    actionShowNoInternetDialog.call()
                    hideLoadingIndicator()
                }
            )
        }
    }

    // Clears stored reward animations for the current driver id before the logout event is
    // broadcast.
    private fun doLogout() {
        rewardsHelper.removeRewardAnimationForMultipleAccounts(accountRepository.getDriverId())
        logoutNotifier.notify(LogoutEvent(true))
    }

    // Posts the badge from the current counter at once, then listens for unread-count changes; if
    // listen() returns null, no updates follow.
    fun initialiseMessageCounter() {
        actionUpdateCount.postValue(
            ZendeskMessageViewState(
                zendeskMessageCount = zendeskWrapper.counterValue.toString(),
                showMessageCountEllipse = zendeskWrapper.counterValue > 0,
                countEllipseBackgroundResource = getCounterResource(zendeskWrapper.counterValue)
            )
        )
        viewModelScope.launch {
            zendeskWrapper.listen()?.collect {
                handleZendeskEvent(it)
            }
        }
    }

    // The account id is read before the coroutine starts, so the request is for the account
    // selected at call time even if the selection changes meanwhile.
    private fun doDrivingCreditBalanceRequest() {
        val selectedAccountId = accountRepository.getSelectedAccountId()
        viewModelScope.launch(Dispatchers.Main) {
            handleDrivingCreditBalanceResult(
                drivingCreditRepository.getDrivingCreditBalance(selectedAccountId)
            )
        }
    }

    // Swipe refresh ends for any result, and Failure and UnusableDriver share the generic message.
    // The support chat state and the screen-view event are updated for every result, success or
    // not.
    fun handleDriverResult(result: DriverResult) {
        setSwipeRefreshIndicator(false)
        when (result) {
            is DriverResult.Success -> driverSuccess(result.driver)
            is DriverResult.NetworkFailure -> driverNetworkFailure()
            is DriverResult.Failure,
            is DriverResult.UnusableDriver -> showInvalidResponseError(
                resourceHelper.getGenericFailureMessage()
            )
        }
        updateZendeskView()
        trackViewedAccountScreen(result)
    }

    fun handleDrivingCreditBalanceResult(
        result: DrivingCreditRepositoryResult
    ) {
        // Keeps the result, then rebuilds the view state.
        creditResult = result
        updateViewState()
    }

    private fun handleZendeskEvent(event: ZendeskEvent) {
        // Only unread-count changes update the badge, and they read unreadMessageCounter rather
        // than the counterValue used at start.
        when (event) {
            is ZendeskEvent.UnreadMessageCountChanged -> {
                actionUpdateCount.postValue(
                    ZendeskMessageViewState(
                        zendeskMessageCount = zendeskWrapper.unreadMessageCounter.toString(),
                        showMessageCountEllipse = zendeskWrapper.unreadMessageCounter > 0,
                        countEllipseBackgroundResource = getCounterResource(
                            zendeskWrapper.unreadMessageCounter
                        )
                    )
                )
            }
            // events needing no action in this view model
            else -> Unit
        }
    }

    // Counts above 9 get the wider ellipse: 9 gives ic_red_ellipse, while 10 or more gives
    // ic_red_ellipse_extended.
    private fun getCounterResource(count: Int): Int {
        return if (count > 9) {
            R.drawable.ic_red_ellipse_extended
        } else {
            R.drawable.ic_red_ellipse
        }
    }

    // Shows the support chat option only if some recent trip has chat enabled. A success with null
    // data gives false, and a failed result posts nothing, leaving the last value in place.
    fun handleRecentTripResult(result: Result<List<Trip>>) {
        if (result is Result.Success) {
            actionUpdateZendeskView.postValue(result.data?.any { it.isChatEnabled() } ?: false)
        }
    }

    override fun trackScreenView() {
        // Overridden with specialised screen view tracker: trackViewedAccountScreen
    }

    fun onAccountSwitchClicked() {
        showAccountSwitchDialogAction.call()
    }

    // Only a change of account is tracked and stored through the repository; the view state is
    // rebuilt in either case.
    fun updateSelectedDriverAccount(account: DriverAccount) {
        if (account.id != selectedAccount.id) {
            track(TrackableAction.SWITCH_ACCOUNT_ACTION)
            accountRepository.selectAccount(account.id)
            selectedAccount = account
            trackAccountViewed()
        }
        updateViewState()
    }

    // Like the loading helpers below, this copies the current state and changes one field.
    private fun setSwipeRefreshIndicator(swipeRefreshIsVisible: Boolean) {
        viewState.value = viewState.value?.copy(swipeRefreshIsVisible = swipeRefreshIsVisible)
    }

    private fun hideLoadingIndicator() {
        viewState.value = viewState.value?.copy(loading = false)
    }

    private fun showInvalidResponseError(reason: String) {
        showMessage(reason)
        viewState.value = viewState.value?.copy(loading = false)
    }

    private fun showLoadingIndicator() {
        viewState.value = viewState.value?.copy(loading = true)
    }

    fun navigateToInvoicesScreen() {
        val request = OverdueBalanceNavigationRequest()
        navigateToOverdueBalanceEvent.postValue(request)
    }

    // Replaces the whole state with a fresh conversion, so loading and swipe refresh become
    // whatever the converter produces and no-connection is always off. It then tracks the pause
    // banner if that banner is visible.
    private fun updateViewState() {
        viewState.value = converter.toViewState(driver, selectedAccount, showNoConnectionView = false)
        trackAccountPauseMembershipStatus()
    }

    // Runs on every driver result: it resets the message badge, starts listening again, and asks
    // for recent trips to decide whether chat is shown.
    private fun updateZendeskView() {
        initialiseMessageCounter()
        viewModelScope.launch {
            handleRecentTripResult(reservationRepository.getRecentTrips())
        }
    }

    // clearCache is passed to getDriver; swipeRefreshWanted only picks which indicator shows while
    // the fetch runs.
    private fun updateDriverDetails(
        clearCache: Boolean,
        swipeRefreshWanted: Boolean = false
    ) {
        if (!swipeRefreshWanted) {
            showLoadingIndicator()
        } else {
            setSwipeRefreshIndicator(swipeRefreshWanted)
        }

        viewModelScope.launch(Dispatchers.Main) {
            driverRepository.getDriver(clearCache).also { result ->
                handleDriverResult(result)
            }
        }
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    // The sheet's button starts the resume request through onResumeMembershipClicked.
    private fun showResumeMembershipBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_bottomsheet_title,
                promptTextId = R.string.resume_bottomsheet_description,
                buttonLabelId = R.string.account_status_resume_button,
                buttonListener = { onResumeMembershipClicked() },
                showCrossButton = true,
            )
        )
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_failure_title,
                promptTextId = R.string.resume_failure_message,
                buttonLabelId = R.string.dialog_got_it,
                showCrossButton = true,
            )
        )
    }

    // Only shows the resume confirmation sheet; the request is sent when the sheet's button is
    // tapped.
    fun updateMemberShipStatus() {
        showResumeMembershipBottomSheet()
    }

    // Resumes the membership of the account selected at tap time, with the loading flag shown
    // until the result is handled.
    private fun onResumeMembershipClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            handlePauseMemberShipResult(
                updatePauseMembershipRepository.updatePauseMembership(selectedAccount.id)
            )
        }
    }

    // Success shows the resume toast text and refreshes the driver with the cache cleared and the
    // swipe indicator; any other result shows the resume error sheet.
    private fun handlePauseMemberShipResult(result: Result<*>) {
        hideLoadingIndicator()
        if (result is Result.Success) {
            val resumeMessagedValue = resourceHelper.getString(R.string.resume_toast_title)
            showMessage(resumeMessagedValue)
            refreshDriver(true)
        } else {
            showResumeErrorBottomSheet()
        }
    }

    // Both events carry the selected account's attribute map, so they describe whichever account
    // is selected when they are called.
    fun trackAccountViewed() {
        track(TrackableAction.VIEWED_ACCOUNT, selectedAccount.accountAttributeMap())
    }

    fun trackViewedAccountStopped() {
        track(TrackableAction.ACCOUNT_SCREEN_STOPPED, selectedAccount.accountAttributeMap())
    }

    // A success with three accounts sends RESULT_SUCCESS and Accounts Count 3; any other result
    // sends RESULT_FAILURE with the result's string form as Reason. The deep-link flag is cleared
    // after one use, so only the first screen view after a deep link carries DEEP_LINK_SOURCE.
    fun trackViewedAccountScreen(result: DriverResult) {
        val attributes = mutableListOf<EventAttribute>()
        if (result is DriverResult.Success) {
            attributes.add(EventAttribute.Attribute.RESULT_SUCCESS)
            attributes.add(EventAttribute("Accounts Count", result.driver.accountList.size))
        } else {
            attributes.add(EventAttribute.Attribute.RESULT_FAILURE)
            attributes.add(EventAttribute("Reason", "$result"))
        }
        if (tracker.isFromAccountDeepLink) {
            tracker.isFromAccountDeepLink = false
            EventAttribute.Attribute.DEEP_LINK_SOURCE.apply {
                attributes.add(EventAttribute(this.name, this.value))
            }
        }
        track(TrackableAction.VIEWED_ACCOUNT_SCREEN, attributes)
    }

    // Sends the pause event with Future or Current taken from isForFuturePause, plus whether the
    // selected account is an owner or admin.
    private fun AccountPauseStatusBannerViewState.trackAccountPauseMembership() {
        track(
            TrackableAction.PAUSE_MEMBERSHIP_ACTION,
            mapOf(
                "Screen" to "Account",
                "Pause Status" to if (isForFuturePause) {
                    "Future"
                } else {
                    "Current"
                },
                "Owner/Admin" to selectedAccount.isOwnerOrAdmin
            )
        )
    }

    // Runs after every view-state rebuild but tracks only while the pause banner is visible, so
    // each rebuild with the banner shown sends another event.
    private fun trackAccountPauseMembershipStatus() {
        val viewState = viewState.value?.accountPauseStatusBannerViewState

        if (viewState?.accountPauseStatusBannerIsVisible == true) {
            viewState.trackAccountPauseMembership()
        }
    }

    // Sends the same attributes as the pause event plus whether the resume button was visible,
    // under PAUSE_MEMBERSHIP_NOTIFIED.
    fun trackAccountPauseMembershipResume(viewState: AccountPauseStatusBannerViewState) {
        tracker.track(
            TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to "Account",
                "Pause Status" to if (viewState.isForFuturePause) {
                    "Future"
                } else {
                    "Current"
                },
                "Owner/Admin" to selectedAccount.isOwnerOrAdmin,
                "Resume Requested" to viewState.resumeButtonVisible
            )
        )
    }
}
