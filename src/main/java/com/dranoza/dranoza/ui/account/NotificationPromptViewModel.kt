/*
 * Drives a prompt that asks a driver to turn on push notifications. On creation it records a view
 * event and subscribes to the driver's notification settings, keeping the marketing and
 * trip-update categories once they load. Tapping allow either shows a bottom sheet pointing to the
 * system notification settings, when notifications are off at the OS level, or opts both
 * categories into push and saves them. Tapping not now records the opt-out and stores a user flag.
 * The settings subscription is released in onCleared.
 */
package com.dranoza.dranoza.ui.account

import dagger.assisted.AssistedInject
import dagger.assisted.AssistedFactory
import dagger.assisted.Assisted
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsResult
import com.dranoza.dranoza.api.repositories.UserFlag
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.model.Marketing
import com.dranoza.dranoza.model.NotificationSettings
import com.dranoza.dranoza.model.TripUpdates
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

class NotificationPromptViewModel @AssistedInject constructor(
    @Assisted private val driverId: String,
    tools: BaseViewModelTools,
    val accountRepository: AccountRepository,
    private val notificationHelper: NotificationHelper,
    private val pushSettingsRepository: NotificationSettingsRepository,
    val loggingHelper: LoggingHelper,
    val rxSchedulerFactory: RxSchedulerFactory,
    private val currentUserFlagsRepository: CurrentUserFlagsRepository
) : BaseViewModel(tools) {
    /**
     * Stays null until a Success result arrives; while either field is null, updatePushSettings
     * neither tracks nor saves.
     */
    private var marketing: Marketing? = null
    private var tripUpdates: TripUpdates? = null
    /**
     * Carries the failure message when a save fails; it may be an empty string when the error has
     * no localized message.
     */
    val failedConnectionActionFinish = SingleLiveEvent<String>()
    val openNotificationSystemSettingsAction = SingleLiveAction()

    init {
        track(Tracker.TrackableAction.PUSH_LANDING_PAGE_VIEWED)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the view event is tracked
     * before this subscription starts. Results are observed on the main thread, so the category
     * fields are written there.
     */
    private val settingsSubscription = pushSettingsRepository
                .getNotificationSettings(accountRepository.selectedAccountId, driverId)
                .observeOn(rxSchedulerFactory.mainThread())
                .subscribe { handlePushSettingsResponse(it) }

    override fun onCleared() {
        // Stops result callbacks from reaching this view model after it is cleared.
        settingsSubscription.unsubscribe()
        super.onCleared()
    }

    private fun handleNotificationSettingsFailure(error: String) {
        loggingHelper.logException(RuntimeException(error))
        failedConnectionActionFinish.value = error
    }

    private fun trackUpdateNotification(notificationSettings: NotificationSettings) {
        val pushMarketing = notificationSettings.marketing.push
        val pushTripUpdates = notificationSettings.tripUpdates.push
        val emailMarketing = notificationSettings.marketing.email
        val smsTripUpdates = notificationSettings.tripUpdates.sms
        val params = mapOf(
                "Marketing" to pushMarketing,
                "Trip Updates" to pushTripUpdates,
                "Marketing Email" to emailMarketing,
                "Account SMS" to smsTripUpdates
        )
        track(Tracker.TrackableAction.PUSH_LANDING_PAGE_OPT_IN, params)
    }

    /**
     * Non-Success results are ignored, leaving the fields as they were, so a later allow tap
     * finishes without saving.
     */
    fun handlePushSettingsResponse(notificationSettingsResult: NotificationSettingsResult) {
        if (notificationSettingsResult is NotificationSettingsResult.Success) {
            marketing = notificationSettingsResult.notificationSettings.marketing
            tripUpdates = notificationSettingsResult.notificationSettings.tripUpdates
        }
    }

    fun onClickAllowButton() {
        // When notifications are off at the OS level, the screen stays open and the sheet's button
        // fires openNotificationSystemSettingsAction instead of saving.
        if (!notificationHelper.checkIfNotificationsAreEnabled()) {
            showBottomSheet(bottomSheetHelper.getBottomSheetData(R.string.allow_push_notification,
                    R.string.allow_push_notification_subtitle,
                    buttonLabelId = R.string.allow_push_notification_setting_button_label,
                    buttonListener = { openNotificationSystemSettingsAction.call() },
                    isCancelable = true))
        } else {
            updatePushSettings()
        }
    }

    fun onNotNowClicked() {
        track(Tracker.TrackableAction.PUSH_LANDING_PAGE_OPT_OUT)
        // The soft-prompt flag is set to true even when the user declines.
        setNotificationPromptAccepted()
        actionFinish.call()
    }

    fun setNotificationPromptAccepted() {
        currentUserFlagsRepository.putBoolean(UserFlag.NOTIFICATION_SOFT_PROMPT, true)
    }

    fun updatePushSettings() {
        // Opt both categories into push before saving the settings
        marketing = marketing?.copy(push = true)
        // copy changes only push, keeping the email and SMS choices that trackUpdateNotification
        // also reports.
        tripUpdates = tripUpdates?.copy(push = true)
        marketing?.let { marketingTmp ->
            tripUpdates?.let { tripUpdatesTmp ->
                trackUpdateNotification(NotificationSettings(marketingTmp, tripUpdatesTmp))
                // The save result is not awaited; empty subscribe handlers are passed, and
                // failures are reported only through doOnError.
                pushSettingsRepository.updateNotificationSettings(
                        NotificationSettings(marketing!!, tripUpdates!!),
                        accountRepository.selectedAccountId,
                        driverId
                )
                        .observeOn(rxSchedulerFactory.mainThread())
                        .doOnError { error ->
                            handleNotificationSettingsFailure(error.localizedMessage.orEmpty())
                        }
                        .subscribe({}, {})
            }
        }
        // Finishes right away, before the save completes and even when the settings never loaded;
        // a later failure arrives through failedConnectionActionFinish.
        actionFinish.call()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only driverId is supplied at creation; the other constructor arguments are injected.
         */
        fun create(driverId: String): NotificationPromptViewModel
    }
}
