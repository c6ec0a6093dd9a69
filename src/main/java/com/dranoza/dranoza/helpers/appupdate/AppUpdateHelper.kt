/*
 * Decides when the update check runs. fetchUpdateData reads the last check time from persistence.
 * It returns a plain NONE result when neither update flag is on and that time is still within
 * HOURS_BETWEEN_CHECKS. Otherwise it stores the current time, builds the data through
 * AppUpdateData.getUpdateData and tracks the version numbers. onAction records which dialog button
 * was tapped and stores the timestamp again. Session and package info are resolved through dagger
 * Lazy only when userId or the version code is first read.
 */
package com.dranoza.dranoza.helpers.appupdate

import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import dagger.Lazy
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpdateHelper @Inject constructor(
    private val sessionManager: Lazy<SessionManager>,
    private val packageInfoHelper: Lazy<PackageInfoHelper>,
    private val optimizelyHelper: OptimizelyHelper,
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val tracker: Tracker,
    private val resourceHelper: ResourceHelper,
    private val featureSwitch: FeatureSwitch
) {
    /**
     * This is read again on every access, so it follows the current session. A missing user id
     * becomes the empty string.
     */
    private val userId: String
        get() = sessionManager.get().userId.orEmpty()

    /**
     * This is computed once per instance. Because the class is a singleton, the value is cached
     * for the singleton's lifetime.
     */
    private val currentVersionCode: Int by lazy { packageInfoHelper.get().versionCodeInt() }

    /**
     * Either update feature flag prevents skipping, so the check runs on every call. Otherwise the
     * check is skipped while the last check is within HOURS_BETWEEN_CHECKS.
     */
    private fun canSkipUpdateCheck(lastAppUpdate: LocalDateTime?) =
        !featureSwitch.isEnabled(FeatureFlag.SHOW_FORCE_UPDATE) &&
            !featureSwitch.isEnabled(FeatureFlag.SHOW_SOFT_UPDATE) &&
            !timeHelper.outOfRangeInHours(lastAppUpdate, HOURS_BETWEEN_CHECKS)

    private fun saveAppUpdateTimeStamp() =
        persistenceHelper.saveEntry(
            KEY_UPDATE_LAST_CHECK,
            timeHelper.getCurrentLocalDateTime()
        )

    private fun track(appUpdateData: AppUpdateData) =
        tracker.track(
            Tracker.TrackableAction.UPDATE_VERSION_CHECK,
            mapOf(
                "Current Version Code" to currentVersionCode,
                "Hard Minimum Version" to appUpdateData.hardMinimum,
                "Soft Minimum Version" to appUpdateData.softMinimum
            )
        )

    fun fetchUpdateData(): AppUpdateData {
        val lastAppUpdate = persistenceHelper.readEntry(KEY_UPDATE_LAST_CHECK, LocalDateTime::class.java)

        // The skip result holds only defaults: minimums of 1, empty button texts, and no title or
        // body.
        return if (canSkipUpdateCheck(lastAppUpdate)) {
            AppUpdateData(
                updateType = UpdateType.NONE
            )
        } else {
            // The time is saved before fetching, so the next waiting period starts now even if no
            // dialog is shown.
            saveAppUpdateTimeStamp()
            AppUpdateData.getUpdateData(
                optimizelyHelper,
                userId,
                currentVersionCode,
                resourceHelper,
                featureSwitch
            ).also(::track)
        }
    }

    /**
     * Any action other than CONFIRM is tracked as a cancel. Saving the timestamp again restarts
     * the waiting period from the tap.
     */
    fun onAction(action: BottomSheetAction) {
        tracker.track(
            Tracker.TrackableAction.UPDATE_DIALOG_BUTTON_CLICKED,
            if (action == BottomSheetAction.CONFIRM) {
                EventAttribute.Attribute.TAPPED_UPDATE_PLAY_STORE
            } else {
                EventAttribute.Attribute.TAPPED_UPDATE_CANCEL
            }
        )
        saveAppUpdateTimeStamp()
    }
}
