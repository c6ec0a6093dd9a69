/*
 * Models the JSON body for a vehicle reservation that carries an optional pre-authorisation and an
 * scaEnabled flag. Gson writes each property under its @SerializedName key. The secondary
 * constructor builds the whole body from a CreateReservationRequest, so callers never fill the
 * fields by hand.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.PreAuth
import com.dranoza.dranoza.events.create.CreateReservationRequest
import java.time.LocalDateTime

/**
 * Only vehicleId and scaEnabled are non-nullable. The property memo goes out under the key
 * bookingNotes, so renaming the property leaves the JSON key unchanged.
 */
data class ApiAuthorisedPaymentBookingRequest(
        @SerializedName("vehicleId") val vehicleId: String,
        @SerializedName("deviceId") val deviceId: String?,
        @SerializedName("features") val features: List<String>?,
        @SerializedName("accountId") val accountId: String?,
        @SerializedName("startTime") val startTime: LocalDateTime?,
        @SerializedName("endTime") val endTime: LocalDateTime?,
        @SerializedName("bookingNotes") val memo: String?,
        @SerializedName("extendedHoldProductKey") val extendedHoldProductKey: String?,
        @SerializedName("products") val products: List<String>?,
        @SerializedName("estimateId") val estimateId: String?,
        @SerializedName("preAuth") val preAuth: PreAuth?,
        @SerializedName("scaEnabled") val scaEnabled: Boolean
) {
    /**
     * Arguments are passed by position, so their order must match the primary constructor's
     * parameter list. The vehicle id is read from the request's nested vehicle.
     */
    constructor(request: CreateReservationRequest) : this(
            request.vehicle.id,
            request.deviceId,
            request.features,
            request.accountId,
            request.startTime,
            request.endTime,
            request.memo,
            request.extendedHoldProductKey,
            request.products,
            request.estimateId,
            request.preAuth,
            request.scaEnabled
    )
}
