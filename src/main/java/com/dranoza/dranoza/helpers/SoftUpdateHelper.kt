/*
 * Decides whether to show a soft-update prompt and records how the user answered it.
 * fetchSoftUpdateData goes through several gates in turn: the 24-hour window since the last saved
 * answer, the remote feature flag for the current user, the JSON config parsed into
 * SoftUpdateData, and finally a version comparison. onAction is the only place that saves the
 * timestamp, so the 24-hour window starts from the user's answer and not from the check.
 */
package com.dranoza.dranoza.helpers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import dagger.Lazy
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton

const val APP_UPDATE_KEY = "softupdateandroid"
const val KEY_SOFT_UPDATE_LAST_CHECK = "key_soft_update_last_check"

@Singleton
class SoftUpdateHelper @Inject constructor(
        val sessionManager: Lazy<SessionManager>,
        val packageInfoHelper: Lazy<PackageInfoHelper>,
        val optimizelyHelper: Lazy<OptimizelyHelper>,
        private val timeHelper: TimeHelper,
        private val persistenceHelper: PersistenceHelper,
        private val tracker: Tracker,
        private val loggingHelper: LoggingHelper
) {

    private fun saveSoftUpdateTimeStamp() {
        val currentDate = timeHelper.currentLocalDateTime
        persistenceHelper.saveEntry(KEY_SOFT_UPDATE_LAST_CHECK, currentDate)
    }

    private fun track(softUpdateData: SoftUpdateData) {
        val versionCode = packageInfoHelper.get().versionCodeInt()
        val properties = mapOf(
                "Current Version Code" to versionCode,
                "Soft Update Version Code" to softUpdateData.versionCode
        )
        tracker.track(Tracker.TrackableAction.SOFT_UPDATE_VERSION_CHECK, properties)
    }

    fun fetchSoftUpdateData(): SoftUpdateData? {
        val lastSoftUpdateTime = persistenceHelper.readEntry(KEY_SOFT_UPDATE_LAST_CHECK, LocalDateTime::class.java)
        // Gives up until TimeHelper reports that more than 24 hours have passed since the saved
        // answer.
        if (!timeHelper.outOfRangeInHours(lastSoftUpdateTime, 24)) return null
        val id = sessionManager.get().userId ?: ""

        if (optimizelyHelper.get().isFeatureEnabled(APP_UPDATE_KEY, id)) {
            return try {
                // The same key names both the feature and its JSON variable, and a missing
                // variable ends the check with null.
                val json = optimizelyHelper.get().getFeatureJson(APP_UPDATE_KEY, APP_UPDATE_KEY, id) ?: return null
                val softUpdateData = Gson().fromJson(json.toString(), SoftUpdateData::class.java)
                val versionCode = packageInfoHelper.get().versionCodeInt()
                // Tracking runs before the comparison, so every parsed config is reported even
                // when no prompt follows.
                track(softUpdateData)
                // For example, installed 120 and remote 125 returns the data, while installed 125
                // or higher returns null.
                if (versionCode < softUpdateData.versionCode) softUpdateData else null
            } catch (e: JsonParseException) {
                loggingHelper.logException(RuntimeException("Soft update json error:${e.message}"))
                null
            }
        }
        return null
    }

    fun onAction(confirm: BottomSheetAction) {
        when (confirm) {
            // Any action other than CONFIRM is tracked as a cancel tap.
            BottomSheetAction.CONFIRM -> tracker.track(Tracker.TrackableAction.SOFT_UPDATE_DIALOG_BUTTON_CLICKED,
                    EventAttribute.Attribute.TAPPED_SOFT_UPDATE_PAY_STORE)
            else -> tracker.track(Tracker.TrackableAction.SOFT_UPDATE_DIALOG_BUTTON_CLICKED,
                    EventAttribute.Attribute.TAPPED_SOFT_UPDATE_CANCEL)
        }
        // Saving after either choice keeps fetchSoftUpdateData returning null for the next 24
        // hours.
        saveSoftUpdateTimeStamp()
    }
}
