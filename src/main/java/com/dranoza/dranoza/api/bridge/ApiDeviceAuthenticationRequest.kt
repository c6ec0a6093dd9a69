/*
 * Pairs an authentication code, sent under the JSON key "authenticationCode", with a nested device
 * registration payload.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiDeviceAuthenticationRequest(
    @SerializedName("authenticationCode")
    val authCode: String,
    @SerializedName("device")
    val device: ApiRegisterDeviceRequest
)
