/*
 * Stores and reads a per-user registration token and a device id through PersistenceHelper, with
 * keys built from the current session's user id. In debug builds the token key is prefixed with
 * the bridge API server and the device id keys with the endpoint provider's domain, giving
 * separate entries per server. The user who last saved credentials is kept under PREVIOUS_USER_ID,
 * and a later token check for a different user deletes that user's token. The device id is
 * resolved once and then cached in memory for the life of the singleton.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationCredentialsHelper @Inject constructor(
        private val persistenceHelper: PersistenceHelper,
        private val resourceHelper: ResourceHelper,
        private val sessionManager: SessionManager,
        private val featureSwitch: FeatureSwitch
) {

    /**
     * Empty means not yet resolved; getDeviceId fills it on its first call, and setDeviceId
     * overwrites it without persisting.
     */
    private var deviceId: String = ""

    /**
     * For user 42 this gives "device_id_42"; Locale.US keeps the formatting independent of the
     * device locale.
     */
    private fun appendUserId(key: String) = String.format(Locale.US, "%s_%s", key, sessionManager.userId)

    /**
     * Deletes only the previous user's token entry, and only when that user differs from
     * currentUserId; the previous user's device id entry is kept.
     */
    private fun clearDeviceRegistrationForOtherUsers(currentUserId: String) {
        persistenceHelper.readStringEntry(PREVIOUS_USER_ID)
                ?.takeUnless { it == currentUserId }
                ?.let {
                    persistenceHelper.deleteEntry(deriveKeyToken(it))
                }
    }

    /**
     * In release builds the empty server string selects the key without a server prefix.
     */
    private fun deriveKeyToken(userId: String?): String = deriveKeyToken(userId, when (isDebugBuild()) {
        true -> sessionManager.apiEndpointProvider.getBridgeApiServer()
        else -> ""
    })

    private fun deriveNonSpecificKeyDeviceId() = when (isDebugBuild()) {
        true -> sessionManager.apiEndpointProvider.prependDomain(KEY_DEVICE_ID)
        else -> KEY_DEVICE_ID
    }

    private fun deriveUserSpecificKeyDeviceId(): String {
        val userSpecificDeviceKey = appendUserId(KEY_DEVICE_ID)
        return when (isDebugBuild()) {
            true -> sessionManager.apiEndpointProvider.prependDomain(userSpecificDeviceKey)
            else -> userSpecificDeviceKey
        }
    }

    private fun isDebugBuild(): Boolean = featureSwitch.isDebugBuild()

    private fun readNonSpecificDeviceId() = persistenceHelper.readEntry(deriveNonSpecificKeyDeviceId(),
            String::class.java)

    private fun readRegistrationTokenForUser(userId: String?) = persistenceHelper.readEntry(deriveKeyToken(userId),
          String::class.java)

    private fun readUserSpecificDeviceId() = persistenceHelper.readEntry(deriveUserSpecificKeyDeviceId(),
            String::class.java)

    private fun saveNonSpecificDeviceId(deviceId: String) {
        persistenceHelper.saveEntry(deriveNonSpecificKeyDeviceId(), deviceId)
    }

    fun clearRegistrationCredentials() {
        persistenceHelper.deleteEntry(deriveKeyToken(sessionManager.userId))
    }

    fun containsTokenForCurrentUser() = containsTokenForUser(sessionManager.userId)

    /**
     * Reads the token first, then clears any other user's token as a side effect; a null userId
     * skips the clearing.
     */
    fun containsTokenForUser(userId: String?): Boolean {
        val entry = readRegistrationTokenForUser(userId)
        userId?.let {
            clearDeviceRegistrationForOtherUsers(userId)
        }
        return entry != null
    }

    fun getDeviceId(): String {
        if (deviceId.isEmpty()) {
            /* Device Id setup:
             * Use the non-user-specific deviceId if one was saved, otherwise the user-specific one,
             * otherwise the Android ID; the result is then saved as the non-user-specific deviceId.
             */
            deviceId = readNonSpecificDeviceId() ?: ""
            // A value is written back only when it was not already under the non-specific key, so
            // later calls in a new process read it directly from there.
            if (deviceId.isEmpty()) {
                deviceId = readUserSpecificDeviceId() ?: ""
                if (deviceId.isEmpty()) {
                    deviceId = resourceHelper.getAndroidId()
                }
                saveNonSpecificDeviceId(deviceId)
            }
        }
        return deviceId
    }

    fun readRegistrationTokenForCurrentUser(): String? = readRegistrationTokenForUser(sessionManager.userId)

    /**
     * Recording the current user as the previous user lets containsTokenForUser delete this token
     * once a different user checks for their own.
     */
    fun saveRegistrationCredentials(registrationToken: String, deviceId: String) {
        persistenceHelper.saveEntry(deriveKeyToken(sessionManager.userId), registrationToken)
        persistenceHelper.saveEntry(deriveUserSpecificKeyDeviceId(), deviceId)
        persistenceHelper.saveEntry(PREVIOUS_USER_ID, sessionManager.userId)
    }

    /**
     * Writes only when the stored value is missing or empty, so a user already recorded by
     * saveRegistrationCredentials is not overwritten.
     */
    fun saveUserIdAsPreviousUserIdForBleTokenRefreshOnlyIfNotSaved() {
        if (persistenceHelper.readStringEntry(PREVIOUS_USER_ID).isNullOrEmpty()) {
            persistenceHelper.saveEntry(PREVIOUS_USER_ID, sessionManager.userId)
        }
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }
}

private const val KEY_DEVICE_ID = "device_id"
private const val KEY_REGISTER_TOKEN = "register_token"
private const val PREVIOUS_USER_ID = "previous_user_id"

/**
 * User "42" with server "host" gives "host_register_token_42"; with a null or empty server it
 * gives "register_token_42".
 */
private fun deriveKeyToken(userId: String?, bridgeServerIp: String?): String =
        if (!bridgeServerIp.isNullOrEmpty()) "${bridgeServerIp}_${KEY_REGISTER_TOKEN}_$userId"
        else "${KEY_REGISTER_TOKEN}_$userId"
