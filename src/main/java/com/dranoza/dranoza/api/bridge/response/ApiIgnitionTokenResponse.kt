/*
 * Holds the Gson-mapped reply to an ignition token request: a success flag and its data payload.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName

data class ApiIgnitionTokenResponse(
    @SerializedName(value = "success")
    val success: Boolean? = null,

    @SerializedName("data")
    val ignitionData: IgnitionData? = null
)
