/*
 * Placeholder location with a blank id and blank directions at NULL_GEO_POSITION.
 */
package com.dranoza.dranoza.model

val NO_LOCATION = TripLocation(
    id = "",
    position = NULL_GEO_POSITION,
    directions = ""
)
