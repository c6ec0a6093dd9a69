/*
 * Builds a predicate that tests a Location or Vehicle against one captured ServiceType, running
 * one of three filter functions chosen by classId.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle

/** Shared service-type filter; [classId] selects which lambda body runs. */
class SearchViewModelServiceTypeFilter(
    @JvmField val serviceType: ServiceType,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Each target yields a Boolean; ids 0 and 2 expect a Location, id 1 a Vehicle, and any id
        // besides 0 and 1 runs loadNearbyLocationsServiceFilter.
        val result: Boolean = when (classId) {
            0 -> SearchViewModel.checkAvailabilityServiceFilter(serviceType, o as Location)
            1 -> SearchResultsAdapter.onBindViewHolderServiceFilter(serviceType, o as Vehicle)
            else -> SearchViewModel.loadNearbyLocationsServiceFilter(serviceType, o as Location)
        }
        return result
    }
}
