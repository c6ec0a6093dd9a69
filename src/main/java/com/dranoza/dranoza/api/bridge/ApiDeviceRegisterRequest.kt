/*
 * Sends a channel type and a device id as a Gson-serialized registration body.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiDeviceRegisterRequest(
        @SerializedName("channelType")
        val channelType: String,
        @SerializedName("deviceId")
        val deviceId: String
)
