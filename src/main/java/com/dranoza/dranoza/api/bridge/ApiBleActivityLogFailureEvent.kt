package com.dranoza.dranoza.api.bridge

import androidx.work.Data
import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.GsonFactory
import java.time.ZonedDateTime

/**
 *  This object represents a BLE failure event that is passed to a background worker.
 */
class ApiBleActivityLogFailureEvent (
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
     * Returns worker data holding this event as JSON
     */
    fun toWorkerData(): Data =
        Data.Builder().apply {
            // Same JSON shape as ApiBleActivityLogEvent but with no LOG_TYPE entry, so
            // ApiBleActivityLogEvent.logType would throw on this data.
            val workerData =
                GsonFactory.gson().toJson(this@ApiBleActivityLogFailureEvent, apiBleActivityLogFailureEventType)
            putString("EVENT_ARGS", workerData)
        }.build()

    companion object {
        /**
         * Recreates the event from worker data
         */
        fun fromWorkerData(data: Data): ApiBleActivityLogFailureEvent {
            // Reads the key written by toWorkerData. When the key is absent, Gson gets null and
            // yields no event.
            val workerData = data.getString("EVENT_ARGS")
            return GsonFactory.gson().fromJson(workerData, apiBleActivityLogFailureEventType)
        }
    }
}
