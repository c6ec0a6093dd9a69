/*
 * Holds the authenticationCode string parsed from a JSON response body.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiAuthCode(
    @SerializedName("authenticationCode") val authenticationCode: String)
