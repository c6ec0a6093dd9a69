/*
 * Pairs grouped trips with an axle flag that defaults to false.
 */
package com.dranoza.dranoza.ui.book.trips

data class TripsData(
    val groupedTrips: GroupedTrips,
    val axleEnabled: Boolean = false
)
