/*
 * Turns one location into a lazy sequence of its vehicles, each paired with a NameableLocation and
 * a number taken from a counter shared with the caller.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.VehicleWithLocation
import kotlin.jvm.internal.Ref

internal class SearchPresenterVehicleWithLocationMapper(private val initialSearchResultsIndexMapView: Ref.IntRef) : Function1<Location, Sequence<VehicleWithLocation>> {
    override fun invoke(location: Location): Sequence<VehicleWithLocation> {
        return location.vehicles
            .asSequence()
            .map { vehicle ->
                val nameableLocation = NameableLocation(location)
                // The counter is incremented before it is read, so from 0 the first vehicle gets
                // 1. Numbers are handed out only as the sequence is consumed, and again each time
                // it is iterated.
                val index = ++initialSearchResultsIndexMapView.element
                VehicleWithLocation(vehicle, nameableLocation, index)
            }
    }
}
