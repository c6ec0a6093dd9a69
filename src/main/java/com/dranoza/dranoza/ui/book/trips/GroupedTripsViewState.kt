/*
 * Bundles the grouped trips with a scroll position as a single view-state value.
 */
package com.dranoza.dranoza.ui.book.trips

data class GroupedTripsViewState(
    val groupedTrips: GroupedTrips,
    val scrollPosition: Int
)
