package com.dranoza.dranoza.api.bridge

import androidx.work.Data
import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.GsonFactory
import java.time.ZonedDateTime

/**
 *  This object represents a BLE activity event that is passed to a background worker.
 */
class ApiBleActivityLogEvent(
    @SerializedName("userId") val userId: String,
    @SerializedName("vehicleId") val vehicleId: String,
    @SerializedName("communityId") val communityId: String,
    @SerializedName("reservationId") val reservationId: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("dateTime") val dateTime: ZonedDateTime,
    @SerializedName("reason") val reason: String,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("reasonDetail") val reasonDetail: String? = null
) {
    /**
     * Returns worker data holding this event as JSON together with the log type
     */
    fun toWorkerData(logType: String): Data =
        Data.Builder().apply {
            // Passing the explicit type token makes Gson write this class's declared fields, and
            // fromWorkerData reads them back with the same token.
            val workerData = GsonFactory.gson().toJson(this@ApiBleActivityLogEvent, apiBleActivityLogEventType)
            // These key literals must match the ones read in the companion functions.
            putString("EVENT_ARGS", workerData)
            putString("LOG_TYPE", logType)
        }.build()

    companion object {
        /**
         * Recreates the event from worker data
         */
        fun fromWorkerData(data: Data): ApiBleActivityLogEvent {
            val workerData = data.getString("EVENT_ARGS")
            return GsonFactory.gson().fromJson(workerData, apiBleActivityLogEventType)
        }

        fun logType(data: Data): String {
            // Throws when LOG_TYPE is absent, so pass only data built by toWorkerData(logType).
            return data.getString("LOG_TYPE")!!
        }
    }
}
