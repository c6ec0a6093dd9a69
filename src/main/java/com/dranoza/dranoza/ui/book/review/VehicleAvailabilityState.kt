/*
 * Immutable availability state in which a null availability or trip time range means that value is
 * not set yet; updates produce copies.
 */
package com.dranoza.dranoza.ui.book.review

import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.VehicleAvailability
import java.time.LocalDateTime

data class VehicleAvailabilityState(
    val isStartEditable: Boolean = false,
    val availability: VehicleAvailability? = null,
    val isGridScrolled: Boolean = false,
    val hasConflicts: Boolean = false,
    val tripLocalTimes: Range<LocalDateTime>? = null
) {
    companion object {
        /**
         * All defaults: not editable, unscrolled, conflict-free, with no availability or trip
         * times.
         */
        val EMPTY_STATE = VehicleAvailabilityState()
    }
}
