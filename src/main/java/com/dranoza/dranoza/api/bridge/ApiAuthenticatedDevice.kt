/*
 * Wraps the bleToken string from a JSON response and hands it unchanged to AuthenticatedDevice.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AuthenticatedDevice

data class ApiAuthenticatedDevice(
    @SerializedName("bleToken") val bleToken: String) {

    fun toModel(): AuthenticatedDevice =
        AuthenticatedDevice(bleToken)
}
