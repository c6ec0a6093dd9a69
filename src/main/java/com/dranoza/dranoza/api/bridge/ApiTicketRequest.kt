/*
 * Builds the JSON body for a ticket from a ReportRequest and a list of file names. The init block
 * copies each needed value from the request into private annotated properties, so Gson serializes
 * only these fields. The ticketType value comes from the request's reportType rather than from a
 * direct field.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.events.report.ReportRequest
import java.time.ZonedDateTime

class ApiTicketRequest(
    request: ReportRequest,
    fileNames: List<String>?
) {
    /**
     * These properties are private and have no getters, so only Gson's reflection reads them.
     */
    @SerializedName("fileNames")
    private val fileNames: List<String>?

    @SerializedName("vehicleId")
    private val vehicleId: String?

    @SerializedName("notes")
    private val notes: String?

    @SerializedName("reservationId")
    private val reservationId: String?

    @SerializedName("ticketType")
    private val ticketType: String?

    @SerializedName("categories")
    private val categoryIds: List<String>?

    @SerializedName("ratingId")
    private val ratingId: String?

    @SerializedName("timestamp")
    private val timestamp: ZonedDateTime?

    init {
        // The this prefix is needed because the constructor parameter fileNames shadows the
        // property with the same name.
        this.fileNames = fileNames
        vehicleId = request.vehicleId
        notes = request.notes
        reservationId = request.reservationId
        // ticketType is nested one level down, inside request.reportType.
        ticketType = request.reportType.ticketType
        categoryIds = request.categoryIds
        ratingId = request.ratingId
        timestamp = request.timestamp
    }
}
