/*
 * A serializable span from fromDate to toDate flagged available or not; as a plain class, equality
 * is by reference.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

class AvailabilitySegment(
    val fromDate: LocalDateTime,
    val toDate: LocalDateTime,
    val isAvailable: Boolean
) :
    Serializable {
    /**
     * start and end are set in init to the same values as fromDate and toDate.
     */
    val start: LocalDateTime
    val end: LocalDateTime

    init {
        start = fromDate
        end = toDate
    }
}
