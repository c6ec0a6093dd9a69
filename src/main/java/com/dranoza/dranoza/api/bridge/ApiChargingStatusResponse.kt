/*
 * Converts a charging-session status reply into ChargingSessionStatusData. Only the status is
 * required. Power, level and session id pass through as nullable values, and the start time is
 * parsed into a ZonedDateTime when present.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ChargingSessionStatus
import com.dranoza.dranoza.model.ChargingSessionStatusData
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.ZonedDateTime

class ApiChargingStatusResponse(
        @SerializedName("powerDelivered") val powerDelivered: Float?,
        @SerializedName("chargeLevel") val chargeLevel: Int?,
        @SerializedName("startedAt") val startTime: String?,
        @SerializedName("sessionId") val sessionId: String?,
        @SerializedName("status") val chargingStatus: String?
) {

    /**
     * A null or blank time yields null. Any other text must parse as ISO zoned date-time, or
     * DateTimeParseException escapes from toModel.
     */
    private fun convertStartTime(time: String?): ZonedDateTime? {
        return if (time.isNullOrBlank()) null else ZonedDateTime.parse(time)
    }

    @Throws(InvalidInstantiationException::class)
    fun toModel(): ChargingSessionStatusData {

        Validator(this).checkForNull(chargingStatus, "charging status")
        return ChargingSessionStatusData(powerDelivered, chargeLevel, convertStartTime(startTime), sessionId, ChargingSessionStatus.fromString(chargingStatus))
    }
}
