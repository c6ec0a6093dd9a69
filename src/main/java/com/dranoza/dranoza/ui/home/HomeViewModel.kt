package com.dranoza.dranoza.ui.home

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.api.repositories.SupportedVersionRepository
import com.dranoza.dranoza.api.repositories.UserFlag
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.GetInternalVersionUpdateRequirementsUseCase
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.SupportedVersionHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.appupdate.AppUpdateHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.AxleRedirectData
import com.dranoza.dranoza.model.AxleRedirectStatus
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Marketing
import com.dranoza.dranoza.model.SupportedVersion
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripUpdates
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.LocalyticsHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetAction

import com.dranoza.dranoza.helpers.InternalVersionUpdateRequirements
import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.fullstory.FS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zendesk.android.events.ZendeskEvent

@HiltViewModel
class HomeViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val supportedVersionHelper: SupportedVersionHelper,
    private val supportedVersionRepository: SupportedVersionRepository,
    private val loggingHelper: LoggingHelper,
    private val zendeskWrapper: ZendeskWrapper,
    private val driverRepository: DriverRepository,
    private val localyticsHelper: LocalyticsHelper,
    private val getInternalVersionUpdateRequirement: GetInternalVersionUpdateRequirementsUseCase,
    private val reservationRepository: ReservationRepository,
    private val accountRepository: AccountRepository,
    private val appUpdateHelper: AppUpdateHelper,
    private val rewardsHelper: RewardsHelper,
    private val applicationConfigurationHelper: ApplicationConfigurationHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val currentUserFlagsRepository: CurrentUserFlagsRepository,
    private val pushSettingsRepository: NotificationSettingsRepository,
    private val notificationHelper: NotificationHelper,
    private val statusHelper: StatusHelper,
    private val reservationHelper: ReservationHelper,
    private val timeHelper: TimeHelper,
    private val rewardsRepository: RewardsRepository,
    private val featureSwitch: FeatureSwitch,
    accountSwitchedNotifier: AccountSwitchedNotifier
) : BaseViewModel(tools) {

    companion object {
        /**
         * These are query parameter names read from the redirect link in handleAxleLink.
         */
        private const val AXLE_AUTH_CODE = "authCode"
        private const val AXLE_REDIRECT_STATUS = "status"
    }

    // observable vars
    private var messageCount by Delegates.observable(0) { _, _, _ -> updateBadgeCount() }
    /**
     * Every assignment, even of an unchanged value, runs updateBadgeCount through the observer, so
     * setting this refreshes the badge by itself.
     */
    private var hasOverdueBalance by Delegates.observable(false) { _, _, _ -> updateBadgeCount() }
    var isMyTripRefreshable: Boolean = false
    var currentTrip: Trip? = null
    var newFutureBooking: Boolean = false
    var completedChallenge: ChallengeDetail? = null

    // SingleLiveEvents
    val actionCreateBadge = SingleLiveEvent<Int>()
    val actionRemoveBadge = SingleLiveAction()
    val handleTripDetailLiveEvent = SingleLiveEvent<TripDetailData>()
    val appUpdateEvent = SingleLiveEvent<AppUpdateData>()
    val showInitialSearchAction = SingleLiveAction()
    val requestSearchStateAction = SingleLiveAction()
    val showRewardsTabEvent = SingleLiveEvent<Boolean>()
    val navigateToMaintenanceAction = SingleLiveAction()
    val navigateToRewardIntroAction = SingleLiveAction()
    val navigateToRewardsAction = SingleLiveAction()
    val rewardRedeemedAction = SingleLiveAction()
    val notificationPromptEvent = SingleLiveEvent<String>()
    val navigateToTabEvent = SingleLiveEvent<BottomNavigationScreen>()
    val notificationStatusEvent = SingleLiveEvent<Boolean>()
    val exitAction = SingleLiveAction()
    val axleRedirectEvent = SingleLiveEvent<AxleRedirectData>()

    init {
        // After an account switch, rewards visibility is re-evaluated for the newly selected
        // account.
        accountSwitchedNotifier.collect(viewModelScope) {
            viewModelScope.launch {
                showRewardsTabEvent.postValue(isRewardsEnabled())
            }
        }
    }

    private val maintenanceModeEnabled: Boolean
        get() = applicationConfigurationHelper.isMaintenanceModeEnabled

    fun initialiseMessageCounter() {
        // Seeds the count from the current counter so the badge is right before any event arrives.
        messageCount = zendeskWrapper.counterValue
        viewModelScope.launch {
            // When listen returns null, no updates follow and the seeded count stays.
            zendeskWrapper.listen()?.collect {
                handleZendeskEvent(it)
            }
        }
    }

    /**
     * The base class is initialised first, then tracking, chat and the driver and balance requests
     * start.
     */
    override fun initialize(intent: Intent) {
        super.initialize(intent)
        localyticsInitialize()
        zendeskInitialize()
        fetchDriver()
        checkOverdue()
    }

    fun zendeskInitialize() {
        zendeskWrapper.getJWTForLoginZendesk()
        initialiseMessageCounter()
    }

    suspend fun isRewardsEnabled() =
        rewardsHelper.isRewardsEnabled(accountRepository.driverId, accountRepository.getSelectedAccount())

    fun navigateToTab(screen: BottomNavigationScreen) {
        navigateToTabEvent.postValue(screen)
    }

    fun showInitialSearchIfNeeded() {
        showInitialSearchAction.call()
    }

    fun requestCurrentSearchState() {
        requestSearchStateAction.call()
    }

    /**
     * With an active search, the initial search is shown again instead of exiting.
     */
    fun postSearchStateResult(searchIsActive: Boolean) {
        if (searchIsActive) {
            showInitialSearchIfNeeded()
        } else {
            exitAction.call()
        }
    }

    fun fetchTripDetails(reservationId: String, isTripCompleted: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            fetchTripDetailData(reservationId, isTripCompleted)
        }
    }

    /**
     * Fetches the trip of one reservation and posts it to handleTripDetailLiveEvent. A non-success
     * result or null data posts nothing.
     */
    private suspend fun fetchTripDetailData(reservationId: String, isTripCompleted: Boolean) {
        try {
            val result = reservationRepository.getTripDetail(reservationId)
            if (result is Result.Success) {
                result.data?.let { trip ->
                    handleTripDetailLiveEvent.postValue(TripDetailData(trip, isTripCompleted))
                }
            }
        } catch (e: Throwable) {
            loggingHelper.logIfRelevant(e)
        }
    }

    fun saveReservationWithLocation(trip: Trip, locationName: String?, position: GeoPosition?, fromLateReturn: Boolean) {
        // The trip is saved before any routing, so every branch below sees it stored.
        savedReservationHelper.save(trip, locationName, position)

        // Floating reservations and reservations that can already be picked up go to the Drive tab
        if (fromLateReturn && isCanBePickedUpForLateReturn(trip)) {
            navigateToTab(BottomNavigationScreen.DRIVE)
            return
        }
        if (isFloatingOrCanBePickedUp(trip)) {
            navigateToTab(BottomNavigationScreen.DRIVE)
            return
        }

        // Found trip is in future: allow member to view trip details
        currentTrip = trip
        newFutureBooking = true
        navigateToTab(BottomNavigationScreen.TRIPS)
    }

    private fun isFloatingOrCanBePickedUp(trip: Trip) = trip.isFloating() || reservationHelper.isActiveForStartTime(
        trip.status,
        trip,
        timeHelper.getCurrentLocalDateTime()
    )

    private fun isCanBePickedUpForLateReturn(trip: Trip) = reservationHelper.isActiveForLateReturnStartTime(
        trip.status,
        trip,
        timeHelper.getCurrentLocalDateTime()
    )

    private fun localyticsInitialize() {
        localyticsHelper.startDelayedInAppMessagesSession()
    }

    private fun fetchDriver() {
        viewModelScope.launch(Dispatchers.Main) {
            fetchDriverCoroutine()
        }
    }

    private suspend fun fetchDriverCoroutine() {
        try {
            accountRepository.getSelectedAccount()
            val result = driverRepository.getDriver()
            if (result is DriverResult.Success) {
                val data = result.driver
                rewardsHelper.prefetchRewardsProgram(data)
                showRewardsTabEvent.postValue(isRewardsEnabled())
                // The account banner check can switch to the Account tab before the notification
                // prompt check runs.
                checkAccountStatus(data)
                checkNotificationSoftPrompt(data)
            } else {
                // A non-success driver result is only logged.
                logDriverResultError(result)
            }
        } catch (t: Throwable) {
            loggingHelper.logIfRelevant(t)
        }
    }

    private fun logDriverResultError(result: DriverResult) {
        // Success and any other result not listed produce null and are not logged.
        val error: Throwable? = when (result) {
            is DriverResult.Failure -> Throwable(result.reason)
            is DriverResult.NetworkFailure -> result.error
            is DriverResult.UnusableDriver -> Throwable("handleDriverResult UnusableDriver")
            else -> null
        }
        if (error != null) {
            loggingHelper.logIfRelevant(error)
        }
    }

    private fun checkAccountStatus(driver: Driver) {
        if (statusHelper.showAccountStatusBanner(driver)) {
            navigateToTab(BottomNavigationScreen.ACCOUNT)
        }
    }

    private fun checkInternalVersion() {
        viewModelScope.launch(Dispatchers.Main) {
            checkInternalVersionCoroutine()
        }
    }

    /**
     * Checks whether this internal build must be updated and either shows why the check failed or
     * navigates to the unsupported-version screen.
     */
    private suspend fun checkInternalVersionCoroutine() {
        try {
            when (val requirements = getInternalVersionUpdateRequirement()) {
                // Both outcomes need no user action and are only logged.
                InternalVersionUpdateRequirements.NoUpdateRequired,
                InternalVersionUpdateRequirements.NotInternalVersion -> {
                    FS.log_i("CarShare", "no update required")
                }
                is InternalVersionUpdateRequirements.Undetermined -> {
                    // The reason from the check is formatted into the localized message shown to
                    // the user.
                    val message = resourceHelper.getString(R.string.cannot_check_version, requirements.reason)
                    showMessage(message)
                }
                is InternalVersionUpdateRequirements.UpdateRequired -> {
                    // Unlike the undetermined case, this message is built as a fixed English
                    // string rather than from resources.
                    val message = "This version needs to be updated. This app is version " +
                        requirements.currentVersion + ". Required version is " + requirements.requiredVersion
                    doNavigationRequest(UnsupportedVersionNavigationRequest(message, requirements.downloadUrl))
                }
            }
        } catch (e: Throwable) {
            loggingHelper.logIfRelevant(e)
        }
    }

    private fun checkNotificationSoftPrompt(driver: Driver) {
        if (shouldShowNotificationSoftPrompt()) {
            // The flag is stored before the settings request, so the prompt check runs at most
            // once per stored flag, even if the request fails or no prompt is shown.
            currentUserFlagsRepository.putBoolean(UserFlag.NOTIFICATION_SOFT_PROMPT, true)
            viewModelScope.launch(Dispatchers.Main) {
                checkNotificationSoftPromptCoroutine(driver)
            }
        }
    }

    private fun shouldShowNotificationSoftPrompt() =
        !currentUserFlagsRepository.getBoolean(UserFlag.NOTIFICATION_SOFT_PROMPT)

    private suspend fun checkNotificationSoftPromptCoroutine(driver: Driver) {
        try {
            val result = pushSettingsRepository.coGetNotificationSettings(accountRepository.selectedAccountId, driver.id)
            handlePushSettingsResult(result, driver.id)
        } catch (t: Throwable) {
            loggingHelper.logIfRelevant(t)
        }
    }

    private fun handlePushSettingsResult(
        result: NotificationSettingsResult,
        driverId: String
    ) {
        when (result) {
            is NotificationSettingsResult.Success -> {
                if (shouldLaunchNotificationSoftPrompt(
                        result.notificationSettings.marketing,
                        result.notificationSettings.tripUpdates
                    )
                ) {
                    notificationPromptEvent.postValue(driverId)
                }
            }
            else -> {}
        }
    }

    /**
     * Prompt when system notifications are off, or when either marketing or trip-update push is
     * turned off.
     */
    private fun shouldLaunchNotificationSoftPrompt(marketingPreference: Marketing, tripUpdates: TripUpdates) =
        !notificationHelper.checkIfNotificationsAreEnabled() || !(marketingPreference.push && tripUpdates.push)

    fun onBottomSheetAction(action: BottomSheetAction) {
        appUpdateHelper.onAction(action)
    }

    fun onResume() {
        viewModelScope.launch(Dispatchers.Main) {
            onResumeCoroutine()
        }
        checkSupportVersion()
        // Trip refresh, app update, supported-version and internal-version checks each run in
        // their own coroutine, so their results may arrive in any order.
        checkAppUpdate()
        checkInternalVersion()
    }

    private suspend fun onResumeCoroutine() {
        // update the current trip details
        if (currentTrip != null && isMyTripRefreshable) {
            // This launches a separate coroutine with isTripCompleted left false. Nothing is
            // refreshed unless a trip is held and marked refreshable.
            fetchTripDetails(currentTrip!!.reservationId)
        }
    }

    /**
     * Posts the app update data only when an update is needed, tracking that the update dialog is
     * shown.
     */
    private fun checkAppUpdate() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                appUpdateHelper.fetchUpdateData().let {
                    // A NONE update posts nothing, so observers only receive updates that need a
                    // dialog.
                    if (it.updateType != UpdateType.NONE) {
                        tracker.track(
                            Tracker.TrackableAction.UPDATE_VERSION_DIALOG_SHOWN,
                            EventAttribute.Attribute.SOURCE_SEARCH_SCREEN
                        )
                        appUpdateEvent.postValue(it)
                    }
                }
            } catch (e: Throwable) {
                loggingHelper.logIfRelevant(e)
            }
        }
    }

    private fun checkSupportVersion() {
        // The network request is skipped when the helper says no check is needed.
        if (supportedVersionHelper.checkForSupportedVersion()) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    handleSupportedVersionResult(supportedVersionRepository.getSupportedVersion())
                } catch (t: Throwable) {
                    loggingHelper.logIfRelevant(t)
                }
            }
        }
    }

    private fun handleSupportedVersionResult(supportedVersionResult: Result<SupportedVersion?>) {
        when (supportedVersionResult) {
            is Result.Success<SupportedVersion?> -> {
                // Null data is ignored. The helper is told about every received version before
                // isSupported decides whether to block the app.
                supportedVersionResult.data?.let {
                    supportedVersionHelper.onSupportedAppVersion(it)
                    if (!it.isSupported) {
                        doNavigationRequest(UnsupportedVersionNavigationRequest(it.message))
                        return
                    }
                }
            }
            is Result.Failure -> loggingHelper.logException(RuntimeException("minSupportedApp request failed: ${supportedVersionResult.message}"))
            else -> {}
        }
    }

    fun checkOverdue() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // If the delinquency check throws, hasOverdueBalance keeps its previous value.
                hasOverdueBalance = accountRepository.selectedAccountIsDelinquent()
            } catch (t: Throwable) {
                loggingHelper.logIfRelevant(t)
            }
        }
    }

    fun handleAxleLink(uri: Uri?): Boolean {
        val axleHost = resourceHelper.getString(R.string.app_link_host)
        val axleRedirectPath = resourceHelper.getString(R.string.axle_redirect_path)

        // Returning false lets the caller handle the link another way. The feature flag, the host
        // and the path must all match exactly.
        if (!featureSwitch.isEnabled(FeatureFlag.ENABLE_AXLE) || uri == null || uri.host != axleHost || uri.path != axleRedirectPath) {
            return false
        }

        // A missing query parameter yields null, so status may be parsed from null and the code
        // may be null.
        val axleRedirectData = AxleRedirectData(
            status = AxleRedirectStatus.fromString(uri.getQueryParameter(AXLE_REDIRECT_STATUS)),
            authCode = uri.getQueryParameter(AXLE_AUTH_CODE),
        )

        axleRedirectEvent.postValue(axleRedirectData)
        return true
    }

    /**
     * The badge is the unread message count plus one if any balance is overdue. For example, 3
     * unread messages and an overdue balance show 4, while 0 and none removes the badge.
     */
    private fun updateBadgeCount() {
        var badgeCount = messageCount

        if (hasOverdueBalance) {
            badgeCount++
        }

        when {
            badgeCount == 0 -> actionRemoveBadge.call()
            else -> actionCreateBadge.postValue(badgeCount)
        }
    }

    private fun handleZendeskEvent(event: ZendeskEvent) {
        // Other Zendesk events are ignored. The count is re-read from the wrapper, not taken from
        // the event.
        if (event is ZendeskEvent.UnreadMessageCountChanged) {
            messageCount = zendeskWrapper.unreadMessageCounter
        }
    }

    fun checkForDisplayOverride(forDrive: Boolean, forRewardIntro: Boolean) {
        val activeReservation = forDrive && savedReservationHelper.getTrip() != null
        // Maintenance mode wins unless Drive is requested while a saved trip exists.
        if (maintenanceModeEnabled && !activeReservation) {
            navigateToMaintenanceAction.call()
        } else if (forRewardIntro && savedReservationHelper.getTrip() == null) {
            viewModelScope.launch(Dispatchers.Main) {
                if (rewardsHelper.showRewardIntro(accountRepository.driverId, accountRepository.getSelectedAccount())) {
                    // Recorded before navigating, so the intro is not offered again for this
                    // account.
                    rewardsHelper.saveRewardIntroShownForDriver(accountRepository.selectedAccountId)
                    navigateToRewardIntroAction.call()
                }
            }
        }
    }

    fun openRewards() {
        navigateToRewardsAction.call()
    }

    fun checkCompletedChallenge(query: String?) {
        // Any query containing the text achievementId triggers the check, wherever it appears.
        if (query != null && query.contains("achievementId")) {
            viewModelScope.launch(Dispatchers.Main) {
                checkCompletedChallengeCoroutine()
            }
        }
    }

    /**
     * Loads the challenges and opens the detail of the first one flagged for a completed
     * notification.
     */
    private suspend fun checkCompletedChallengeCoroutine() {
        try {
            val result = rewardsRepository.getChallenges(true)
            val challenges = (result as? Result.Success<List<Challenge>>)?.data
            // Only the first flagged challenge is opened, even if several are flagged.
            challenges?.firstOrNull { it.showCompletedNotification }?.let {
                fetchCompletedChallengeDetail(it.id)
            }
        } catch (e: Throwable) {
            loggingHelper.logIfRelevant(e)
        }
    }

    private suspend fun fetchCompletedChallengeDetail(challengeId: String) {
        try {
            val result = rewardsRepository.getChallengeDetail(challengeId)
            // A non-success result leaves completedChallenge unchanged; a null detail clears it but
            // does not switch tabs.
            if (result is Result.Success) {
                completedChallenge = result.data
                if (completedChallenge != null) {
                    navigateToTab(BottomNavigationScreen.REWARDS)
                }
            }
        } catch (t: Throwable) {
            loggingHelper.logIfRelevant(t)
        }
    }

    fun checkNotificationStatus() {
        // The Account tab is requested before the notification status is posted.
        navigateToTabEvent.postValue(BottomNavigationScreen.ACCOUNT)
        notificationStatusEvent.postValue(notificationHelper.checkIfNotificationsAreEnabled())
    }
}
