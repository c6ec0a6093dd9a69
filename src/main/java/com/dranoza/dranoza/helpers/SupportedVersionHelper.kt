/*
 * Decides when to check again whether the running app version is supported, stores the time and
 * outcome of each check, and reports the outcome to tracking. checkForSupportedVersion reads the
 * two keys that onSupportedAppVersion writes.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.SupportedVersion
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton

const val KEY_IS_VERSION_SUPPORTED = "is_version_supported"
const val KEY_LAST_CHECK_FOR_SUPPORTED_VERSION = "last_check_for_supported_version"

@Singleton
class SupportedVersionHelper @Inject constructor(
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val tracker: Tracker
) {

    private fun track(supportedVersion: SupportedVersion) {
        tracker.track(
            TrackableAction.SUPPORTED_VERSION_CHECK,
            mapOf(
                "Current Version" to "10.03.00",
                "Minimum Version" to (supportedVersion.minimumVersion ?: ""),
                "IsSupported" to supportedVersion.isSupported,
                "Message" to (supportedVersion.message ?: "")
            )
        )
    }

    /**
     * Returns true when a check is due. If the stored flag reads false, every call returns true.
     * Otherwise the last check time is tested against a 24-hour window through timeHelper.
     */
    fun checkForSupportedVersion(): Boolean {
        val diff = 24
        val hasEntry = persistenceHelper.readBooleanEntry(KEY_IS_VERSION_SUPPORTED)
        if (hasEntry) {
            val appLastCheck = persistenceHelper.readEntry(
                KEY_LAST_CHECK_FOR_SUPPORTED_VERSION,
                LocalDateTime::class.java
            )
            return timeHelper.outOfRangeInHours(appLastCheck, diff)
        } else {
            return true
        }
    }

    /**
     * Saves the check time and the flag under the keys that checkForSupportedVersion reads, then
     * sends a tracking event in which a null minimum version or message is sent as empty text.
     */
    fun onSupportedAppVersion(supportedVersion: SupportedVersion) {
        val isVersionSupported = supportedVersion.isSupported
        persistenceHelper.saveEntry(KEY_LAST_CHECK_FOR_SUPPORTED_VERSION, timeHelper.currentLocalDateTime)
        persistenceHelper.saveEntry(KEY_IS_VERSION_SUPPORTED, isVersionSupported)
        track(supportedVersion)
    }
}
