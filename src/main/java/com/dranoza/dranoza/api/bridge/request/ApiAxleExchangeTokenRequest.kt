/*
 * Gson request body holding one authCode string, serialized under that key.
 */
package com.dranoza.dranoza.api.bridge.request

import com.google.gson.annotations.SerializedName

data class ApiAxleExchangeTokenRequest(
    @SerializedName("authCode") val authCode: String
)
