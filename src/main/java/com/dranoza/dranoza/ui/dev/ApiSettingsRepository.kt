/*
 * Builds the current settings from the values ApiServerAuthority exposes, and writes chosen
 * settings to shared preferences under four keys. The repository is a singleton.
 */
package com.dranoza.dranoza.ui.dev

import android.content.SharedPreferences
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.shared.SharedPreferencesProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiSettingsRepository
@Inject constructor(
    private val serverAuthority: ApiServerAuthority,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    // Recomputed on every read. Throws if the stored environment name matches no ApiEnvironment.
    val currentApiSettings: ApiSettings
        get() = ApiSettings(
            serverAuthority.bridgeApiServer,
            ApiEnvironment.valueOfSharedPrefName(serverAuthority.serverEnvironment))

    // Each key is committed separately, so a failure part way leaves some keys updated. Core and
    // payment servers are saved as derived from the environment.
    fun save(settings: ApiSettings) {
        savePreference("coreApiServer", settings.coreApiServer)
        savePreference("bridgeApiServer", settings.bridgeApiServer)
        savePreference("paymentGatewayApiServer", settings.pgApiServer)
        savePreference("SHARED_PREF_KEY_SERVER_ENVIRONMENT", settings.environment.sharedPrefName)
    }

    // commit writes synchronously on the calling thread, and its success flag is ignored.
    private fun savePreference(key: String, value: String) {
        sharedPreferences
                .edit()
                .putString(key, value)
                .commit()
    }

    private val sharedPreferences: SharedPreferences
        get() = sharedPreferencesProvider.sharedPreferences
}
