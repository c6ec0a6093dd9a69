/*
 * Receives the OAuth token response from JSON and turns it into an AuthSession, running a
 * null-or-empty check on each of the three token fields before building one.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AuthSession
import com.dranoza.dranoza.model.nullUserId
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiAuthSession(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String) {

    /**
     * Gson can leave these non-null Kotlin properties null, so the checks are needed despite the
     * declared types.
     */
    private fun verify() {
        Validator(this)
            .checkForNullOrEmptyString(accessToken, "access token")
            .checkForNullOrEmptyString(refreshToken, "refresh token")
            .checkForNullOrEmptyString(tokenType, "token type")
    }

    @JvmOverloads
    @Throws(InvalidInstantiationException::class)
    fun toAuthSession(userId: String? = nullUserId): AuthSession {
        verify()
        return AuthSession(accessToken, refreshToken, tokenType, userId)
    }
}
