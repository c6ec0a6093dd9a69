/*
 * Display state of one half-hour slot in the availability grid.
 */
package com.dranoza.dranoza.ui.book.availability

enum class AvailabilityStatus {
    AVAILABLE,
    UNAVAILABLE,
    SELECTED,
    CONFLICTED,
    UNKNOWN
}
