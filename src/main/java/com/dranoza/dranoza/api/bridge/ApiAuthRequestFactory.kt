/*
 * Builds the form-field maps sent to the token endpoint for password login, refresh-token renewal
 * and refresh-token revocation. Each builder fills a fresh HashMap with the fixed client_id and
 * the caller's client secret, plus the grant-specific fields. getSessionRefreshMap takes the
 * stored refresh token from SessionManager and the secret from resources, then delegates to the
 * refresh builder.
 */
package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.InvalidSessionRefreshDataException
import com.dranoza.dranoza.shared.SessionManager

private const val GRANT_TYPE_PASSWORD = "password"
private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
private const val CLIENT_ID = "mobile"

private const val KEY_GRANT_TYPE = "grant_type"
private const val KEY_USERNAME = "username"
private const val KEY_PASSWORD = "password"
private const val KEY_CLIENT_ID = "client_id"
private const val KEY_CLIENT_SECRET = "client_secret"
private const val KEY_DEVICE_UNIQUE_ID = "device_unique_id"
private const val KEY_SIFT_SESSION_ID = "sift_session_id"
private const val KEY_REFRESH_TOKEN = "refresh_token"
private const val KEY_TOKEN_TYPE_HINT = "token_type_hint"
private const val KEY_TOKEN = "token"

/**
 * Produces seven entries with grant_type password; every argument is put unchanged, so empty
 * strings are sent as empty values.
 */
internal fun createLoginRequestParamsMap(username: String,
                                         password: String,
                                         secret: String,
                                         siftSessionId: String,
                                         deviceId: String): Map<String, String> {
    return HashMap<String, String>().apply {
        put(KEY_GRANT_TYPE, GRANT_TYPE_PASSWORD)
        put(KEY_USERNAME, username)
        put(KEY_PASSWORD, password)
        put(KEY_CLIENT_ID, CLIENT_ID)
        put(KEY_CLIENT_SECRET, secret)
        put(KEY_SIFT_SESSION_ID, siftSessionId)
        put(KEY_DEVICE_UNIQUE_ID, deviceId)
    }
}

internal fun createRefreshRequestParamsMap(refreshToken: String, secret: String): Map<String, String> = HashMap<String, String>().apply {
    put(KEY_GRANT_TYPE, GRANT_TYPE_REFRESH_TOKEN)
    put(KEY_REFRESH_TOKEN, refreshToken)
    put(KEY_CLIENT_ID, CLIENT_ID)
    put(KEY_CLIENT_SECRET, secret)
}

internal fun createRevokeRefreshTokenRequestParamsMap(token: String, secret: String): Map<String, String> = HashMap<String, String>().apply {
    put(KEY_TOKEN, token)
    // The hint value reuses KEY_REFRESH_TOKEN, telling the server that the token being revoked is
    // a refresh token.
    put(KEY_TOKEN_TYPE_HINT, KEY_REFRESH_TOKEN)
    put(KEY_CLIENT_ID, CLIENT_ID)
    put(KEY_CLIENT_SECRET, secret)
}

@Throws(InvalidSessionRefreshDataException::class)
internal fun getSessionRefreshMap(sessionManager: SessionManager, resourceHelper: ResourceHelper): Map<String, String> {
    with(sessionManager) {
        // Reading the property once into a local lets the null check smart-cast it and ensures the
        // checked value is the one sent.
        val refreshToken = refreshToken
        if (refreshToken.isNullOrEmpty()) {
            // Null and empty tokens both fail here, before the secret is read from resources.
            throw InvalidSessionRefreshDataException("Invalid refresh token: $refreshToken")
        }
        val secret = resourceHelper.getString(R.string.new_platform_client_secret)
        return createRefreshRequestParamsMap(refreshToken, secret)
    }
}
