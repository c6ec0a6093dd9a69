/*
 * Maps the can't-find-car API payload into CantFindCarData, filling defaults for optional fields.
 * It returns null instead of a partial model whenever a required field is missing or any
 * conversion step throws.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.DrivingCreditOrRefundData
import com.dranoza.dranoza.model.WaitForCarData
import java.time.LocalDateTime

data class ApiCantFindCarResponse(
    @SerializedName("previousTripEndTime") val previousTripEndTime: LocalDateTime? = null,
    @SerializedName("delayStatusPreviousBooking") val delayStatusPreviousBooking: String? = null,
    @SerializedName("delayStatusCurrentBooking") val delayStatusCurrentBooking: String? = null,
    @SerializedName("previousTripEnded") val previousTripEnded: Boolean? = null,
    @SerializedName("atHomeLocation") val atHomeLocation: Boolean? = null,
    @SerializedName("cancelTrip") val cancelTrip: ApiCancelTripResponse? = null,
    @SerializedName("changeCar") val changeCar: Boolean? = null,
    @SerializedName("waitForCar") val waitForCar: ApiWaitForCarResponse? = null
) {
    /**
     * Any exception from DelayStatusAction.fromString is caught by toModel's runCatching, which
     * makes the whole result null.
     */
    private fun String.toDelayStatus(): DelayStatusAction =
        DelayStatusAction.fromString(this)

    /**
     * For example, a payload without atHomeLocation throws inside runCatching, and getOrNull then
     * yields null.
     */
    fun toModel() = runCatching {
        // A null current delay status becomes Unknown and a null changeCar becomes false, while a
        // null previous status stays null. When cancelTrip is absent, drivingCredit and refund are
        // both null.
        CantFindCarData(
            previousTripEndTime = previousTripEndTime,
            delayStatusPreviousBooking = delayStatusPreviousBooking?.toDelayStatus(),
            delayStatusCurrentBooking = delayStatusCurrentBooking?.toDelayStatus() ?: DelayStatusAction.Unknown,
            previousTripEnded = previousTripEnded ?: throw IllegalArgumentException("Missing previousTripEnded"),
            atHomeLocation = atHomeLocation ?: throw IllegalArgumentException("Missing atHomeLocation"),
            changeCar = changeCar ?: false,
            drivingCredit = cancelTrip?.drivingCredit?.toModel(),
            refund = cancelTrip?.refund?.toModel(),
            waitForCar = waitForCar?.toModel()
        )
    }.getOrNull()
}
