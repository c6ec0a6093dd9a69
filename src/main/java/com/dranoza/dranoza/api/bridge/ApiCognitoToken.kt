/*
 * Carries a token and identity id from a JSON response and copies them unchanged into
 * CognitoCredentials, without any checks.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CognitoCredentials

class ApiCognitoToken(@SerializedName("token") val token: String, @SerializedName("identityId") val identityId: String) {
    fun toModel(): CognitoCredentials {
        return CognitoCredentials(token, identityId)
    }
}
