/*
 * A serializable order line whose shortFormatDate reformats creationDate as yyyy-MM-dd. It accepts
 * either a plain ISO date or an ISO date-time with an offset.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

data class OrderItem(
    val total: Float,
    val description: String,
    val creationDate: String,
    val productKey: String = ""
) : Serializable {

    val shortFormatDate: String
        get() = try {
            LocalDate.parse(creationDate).format(shortDateFormatter)
        } catch (dtpe: DateTimeParseException) {
            // This is the fallback for date-times with an offset; if this parse also fails, the
            // exception reaches the caller.
            OffsetDateTime.parse(creationDate).toLocalDate().format(shortDateFormatter)
        }

    companion object {
        private val shortDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
