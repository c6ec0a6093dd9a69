/*
 * Resolves the server environment and API base addresses. Each one uses a non-empty value stored
 * in the app's private preferences, or else the default from string resources.
 */
package com.dranoza.dranoza

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.SharedPreferences

import com.dranoza.dranoza.shared.ApiServerAuthority

import java.util.Locale

import javax.inject.Inject

class ApiEndpointProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : ApiServerAuthority {
    /**
     * Looked up on each access rather than held, so every getter reads the current preferences.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("DranozaPrefs", Context.MODE_PRIVATE)

    /**
     * A missing key yields the "" default and takeUnless turns it into null, so both absent and
     * empty stored values fall back to the resource.
     */
    override fun getServerEnvironment(): String =
        prefs.getString(SHARED_PREF_KEY_SERVER_ENVIRONMENT, "").takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.default_server_environment)

    override fun getCoreApiServer(): String =
        prefs.getString(SHARED_PREF_KEY_CORE_API_SERVER, "").takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.default_rest_api_server)

    override fun getBridgeApiServer(): String =
        prefs.getString(SHARED_PREF_KEY_BRIDGE_API_SERVER, "").takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.default_bridge_api_server)

    override fun getPaymentGatewayApiServer(): String =
        prefs.getString(SHARED_PREF_KEY_PAYMENT_GATEWAY_API_SERVER, "").takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.default_pg_api_server)

    override fun needsProductionWarning() = false
    val isUsingProduction
        get() = (serverEnvironment == context.getString(R.string.server_production_option))

    /**
     * Joins bridgeApiServer and key with an underscore; for example, server "b" and key "k" give
     * "b_k".
     */
    fun prependDomain(key: String): String =
        String.format(Locale.US, "%s_%s", bridgeApiServer, key)

}
