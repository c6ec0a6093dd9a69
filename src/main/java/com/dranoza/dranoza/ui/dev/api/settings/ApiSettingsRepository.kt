/*
 * Reads the current API settings from ApiServerAuthority and writes chosen settings to shared
 * preferences as four string entries, committing each one separately.
 */
package com.dranoza.dranoza.ui.dev.api.settings

import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.shared.SharedPreferencesProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiSettingsRepository @Inject constructor(
    private val serverAuthority: ApiServerAuthority,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    private val sharedPreferences
        get() = sharedPreferencesProvider.sharedPreferences

    private fun savePreference(sharedPrefKey: String, value: String) {
        val editPreferences = sharedPreferences.edit()
        editPreferences.putString(sharedPrefKey, value)
        // commit writes synchronously, so each key is stored before the next one is written.
        editPreferences.commit()
    }

    /**
     * The stored environment name must match an ApiEnvironment sharedPrefName, or the lookup
     * throws.
     */
    fun getCurrentApiSettings() = ApiSettings(
        serverAuthority.getBridgeApiServer(),
        ApiEnvironment.valueOfSharedPrefName(serverAuthority.getServerEnvironment())
    )

    fun save(settings: ApiSettings) {
        savePreference("coreApiServer", settings.getCoreApiServer())
        savePreference("bridgeApiServer", settings.bridgeApiServer)
        savePreference("paymentGatewayApiServer", settings.getPgApiServer())
        // Stores the name form that valueOfSharedPrefName expects.
        savePreference(
            "SHARED_PREF_KEY_SERVER_ENVIRONMENT",
            settings.environment.sharedPrefName
        )
    }
}
