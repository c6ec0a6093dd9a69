/*
 * Gson-mapped fields for updating a reservation; every field is nullable with a null default
 * except products, which defaults to an empty list, and allowVehicleChange, which defaults to
 * false.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ReservationUpdateParameters(
    @SerializedName("vehicleId")
    val vehicleId: String? = null,
    @SerializedName("features")
    val features: List<String>? = null,
    @SerializedName("startTime")
    val startTime: ZonedDateTime? = null,
    @SerializedName("endTime")
    val endTime: ZonedDateTime? = null,
    @SerializedName("endLocationId")
    val endLocationId: String? = null,
    @SerializedName("bookingNotes")
    val memo: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("products")
    val products: List<String> = emptyList(),
    @SerializedName("estimateId")
    val estimateId: String? = null,
    @SerializedName("allowVehicleChange")
    val allowVehicleChange: Boolean = false
)
