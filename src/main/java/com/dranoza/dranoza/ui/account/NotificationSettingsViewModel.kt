/*
 * Loads the current driver and that driver's notification settings into a view state, exposes the
 * state as LiveData, and sends switch changes back to the repository. On initialize, fetchDriver
 * runs a coroutine on the main dispatcher. A successful driver result stores driverId and calls
 * requestNotificationSettings, whose result goes through handlePushSettingsResponse to either
 * update viewState or report a failure. Every viewState assignment is posted to viewStateLiveData.
 * updatePushSettings does nothing until both parts of the settings have loaded.
 */
package com.dranoza.dranoza.ui.account

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsResult
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.Marketing
import com.dranoza.dranoza.model.NotificationSettings
import com.dranoza.dranoza.model.TripUpdates
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationSettingsViewModel @Inject constructor(
        baseViewModelTools: BaseViewModelTools,
        val accountRepository: AccountRepository,
        private val pushSettingsRepository: NotificationSettingsRepository,
        val rxSchedulerFactory: RxSchedulerFactory,
        val loggingHelper: LoggingHelper,
        private val notificationHelper: NotificationHelper,
        internal val driverRepository: DriverRepository
) : BaseViewModel(baseViewModelTools) {
    /**
     * Empty until a driver has loaded, and requestNotificationSettings does nothing while it is
     * empty, so settings are fetched only after fetchDriver succeeds.
     */
    internal var driverId = ""

    val viewStateLiveData = MutableLiveData<NotificationSettingsViewState>()

    /**
     * Each assignment is posted rather than set, so it may happen on any thread. Observers receive
     * it later on the main thread, and several quick assignments may reach them only as the last
     * one.
     */
    var viewState: NotificationSettingsViewState by Delegates.observable(NotificationSettingsViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    /**
     * Receives the reason of a failed load or update. fetchDriver and updatePushSettings both
     * reach it on the main thread.
     */
    val failedConnectionActionFinish = SingleLiveEvent<String>()

    val showNotificationsPermissionDialogAction = SingleLiveAction()

    val toggleMarketingPushAction = SingleLiveEvent<Boolean>()

    val toggleTripUpdatePushAction = SingleLiveEvent<Boolean>()

    private fun getMarketingObject(email: Boolean, push: Boolean) : Marketing {
        return Marketing(email = email, push = push)
    }

    private fun getTripUpdateObject(sms: Boolean, push: Boolean) : TripUpdates {
        return TripUpdates(sms = sms, push = push)
    }

    private fun handleNotificationSettingsFailure(reason: String) {
        // The reason is logged first and then emitted, even when it is an empty string.
        loggingHelper.logException(RuntimeException(reason))
        failedConnectionActionFinish.value = reason
    }

    private fun handleNotificationSettingsSuccess(notificationSettings: NotificationSettings) {
        track(
            Tracker.TrackableAction.VIEWED_PUSH_NOTIFICATION_SETTINGS,
            EventAttribute("Marketing", notificationSettings.marketing.push),
            EventAttribute("Trip Updates", notificationSettings.tripUpdates.push),
            EventAttribute("Marketing Email", notificationSettings.marketing.email),
            EventAttribute("Account SMS", notificationSettings.tripUpdates.sms)
        )
        // copy takes the loaded parts by position, marketing then tripUpdates, matching the
        // state's declaration order; once both are non-null, updatePushSettings may send changes.
        viewState = viewState.copy(notificationSettings.marketing, notificationSettings.tripUpdates)
    }

    /**
     * Uses the selected account and the stored driver id, and routes the result to
     * handlePushSettingsResponse.
     */
    internal fun requestNotificationSettings() {
        if (driverId.isNotEmpty()) {
            subscribe(pushSettingsRepository.getNotificationSettings(accountRepository.selectedAccountId, driverId)) {
                handlePushSettingsResponse(it)
            }
        }
    }

    private fun trackUpdateNotification(notificationSettings: NotificationSettings) {
        track(
            Tracker.TrackableAction.UPDATED_PUSH_NOTIFICATION_SETTINGS,
            EventAttribute("Marketing", notificationSettings.marketing.push),
            EventAttribute("Trip Updates", notificationSettings.tripUpdates.push),
            EventAttribute("Marketing Email", notificationSettings.marketing.email),
            EventAttribute("Account SMS", notificationSettings.tripUpdates.sms)
        )
    }

    /**
     * Is true only when the saved setting is on and the device allows notifications. For example,
     * saved true with device notifications off gives false, so the switch shows off.
     */
    fun checkNotificationPermission(notificationSettings: Boolean): Boolean {
        return notificationSettings && notificationHelper.checkIfNotificationsAreEnabled()
    }

    /**
     * When device notifications are off, it requests the permission dialog and emits false so the
     * marketing switch reverts; otherwise it emits true.
     */
    fun enableMarketingToggleIfDeviceNotificationSettingIsTrue() {
        if (!notificationHelper.checkIfNotificationsAreEnabled()) {
            showNotificationsPermissionDialogAction.call()
            toggleMarketingPushAction.value = false
        }
        else {
            toggleMarketingPushAction.value = true
        }
    }

    /**
     * Does the same check for the trip update switch, using its own event so the marketing switch
     * is left alone.
     */
    fun enableTripUpdateToggleIfDeviceNotificationSettingIsTrue() {
        if (!notificationHelper.checkIfNotificationsAreEnabled()) {
            showNotificationsPermissionDialogAction.call()
            toggleTripUpdatePushAction.value = false
        }
        else {
            toggleTripUpdatePushAction.value = true
        }
    }

    fun fetchDriver() {
        // Runs on the main dispatcher, so driverId and the LiveData values are written on the main
        // thread. A driver result that is not Success is ignored silently, and only thrown errors
        // reach the failure handler, where a null message becomes an empty reason.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val driverResult = driverRepository.getDriver()
                if (driverResult is DriverResult.Success) {
                    driverId = driverResult.driver.id
                    requestNotificationSettings()
                }
            } catch (e: Throwable) {
                // Failures while loading the driver are logged and reported
                handleNotificationSettingsFailure(e.localizedMessage ?: "")
            }
        }
    }

    fun handlePushSettingsResponse(
        notificationSettingsResult: NotificationSettingsResult) {
        // A result that is neither Success nor Failure is ignored and leaves the state unchanged.
        if (notificationSettingsResult is NotificationSettingsResult.Success) {
            handleNotificationSettingsSuccess(notificationSettingsResult.notificationSettings)
        } else if (notificationSettingsResult is NotificationSettingsResult.Failure) {
            handleNotificationSettingsFailure(notificationSettingsResult.reason)
        }
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // Runs after the base setup, so loading starts on every initialize call.
        fetchDriver()
    }

    /**
     * Nothing is sent until the settings have loaded, so switches that never showed them cannot
     * overwrite them. The update is tracked before the request is sent, whatever the outcome.
     * Only errors are handled. They are observed on the main thread, and a null message becomes
     * an empty reason. Success leaves viewState unchanged.
     */
    fun updatePushSettings(email: Boolean, marketingPush: Boolean, sms: Boolean, tripUpdatePush: Boolean) {
        if (viewState.marketing == null || viewState.tripUpdates == null) return
        val marketing = getMarketingObject(email, marketingPush)
        val tripUpdates = getTripUpdateObject(sms, tripUpdatePush)
        trackUpdateNotification(NotificationSettings(marketing, tripUpdates))
        pushSettingsRepository
                .updateNotificationSettings(NotificationSettings(marketing, tripUpdates), accountRepository.selectedAccountId, driverId)
                .observeOn(rxSchedulerFactory.mainThread())
                .doOnError { handleNotificationSettingsFailure(it.localizedMessage ?: "") }
                .subscribe({}, {})
    }
}
