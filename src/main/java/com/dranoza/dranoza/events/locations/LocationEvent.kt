/*
 * Sealed event: a selection carrying the location id and a user-choice flag, or a singleton
 * deselection.
 */
package com.dranoza.dranoza.events.locations

sealed interface LocationEvent {
    data class LocationSelected(
        val locationId: String,
        val isUserSelection: Boolean
    ) : LocationEvent

    object LocationDeselected : LocationEvent
}
