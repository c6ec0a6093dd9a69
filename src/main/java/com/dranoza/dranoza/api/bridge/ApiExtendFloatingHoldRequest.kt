/*
 * Request body for extending a floating hold on a vehicle, serialized by Gson.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * productKey is sent under the key extendedHoldProductKey and reservationId under bookingId.
 */
data class ApiExtendFloatingHoldRequest(
    @SerializedName("vehicleId") val vehicleId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("extendedHoldProductKey") val productKey: String,
    @SerializedName("bookingId") val reservationId: String
)
