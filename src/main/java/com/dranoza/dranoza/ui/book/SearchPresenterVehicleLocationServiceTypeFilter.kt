/*
 * Predicate that passes a location when its service types contain the configured service type,
 * using the same check as the location filter.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.ServiceType

internal class SearchPresenterVehicleLocationServiceTypeFilter(private val serviceType: ServiceType) : Function1<Location, Boolean> {
    override fun invoke(location: Location): Boolean {
        return serviceType in location.serviceTypes
    }
}
