/*
 * Predicate that keeps a location only when its service types include the service type given when
 * the filter was built.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.ServiceType

internal class SearchPresenterLocationServiceTypeFilter(private val serviceType: ServiceType) : Function1<Location, Boolean> {
    override fun invoke(location: Location): Boolean {
        return serviceType in location.serviceTypes
    }
}
