/*
 * Gson request body describing the device and app being registered, plus an optional birth date.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class ApiRegisterDeviceRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("model") val model: String,
    @SerializedName("version") val apiLevel: String,
    @SerializedName("appType") val appType: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("birthDate") val birthdate: LocalDate?
)
