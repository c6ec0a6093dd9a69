/*
 * Turns search-result locations into map entries, one ServiceMappable per service type offered at
 * each location, and looks up markers by an id made from a service type and a location id. For
 * each location, the entries made so far go into a set, and every entry gets a read-only view of
 * that set. The discount flag can be true only for FLOATING services, and the favourite flag is
 * always false when filtering by discount.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.map.ServiceMappable;
import com.dranoza.dranoza.model.Location;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class SearchResultsMapHelper {

    @Inject
    public SearchResultsMapHelper() {
    }

    /**
     * For each given location, returns a list of mappable objects for display, representing a
     * service at that location.
     */
    public List<ServiceMappable> synthesizeMappables(final List<Location> locations,
                                                     boolean filterByDiscount) {
        final ArrayList<ServiceMappable> mappables = new ArrayList<>();

        for (Location location : locations) {
            // Order is kept: locations in input order and, within each, service types in their
            // listed order; an empty list gives an empty result.
            mappables.addAll(synthesizeMappables(location, filterByDiscount));
        }

        return mappables;
    }

    private List<ServiceMappable> synthesizeMappables(com.dranoza.dranoza.model.Location location,
                                                      boolean filterByDiscount) {
        // every mappable of this location shares a read-only view of the mappables created for it
        final Set<ServiceMappable> priority = new HashSet<>();
        final List<ServiceType> serviceTypes = location.getServiceTypes();
        final List<ServiceMappable> mappables = new ArrayList<>();

        for (ServiceType type : serviceTypes) {
            // The && short-circuits, so vehicles are scanned only for FLOATING. For a location
            // offering two types, one of them FLOATING, where one vehicle has a discount, only the
            // FLOATING mappable gets true.
            final boolean anyVehicleHasDiscount = (type == ServiceType.FLOATING) &&
                    anyVehicleHasDiscount(location.getVehicles());

            // favourites are not flagged when filtering by discount
            final boolean isFavourite = !filterByDiscount && location.isFavourite();
            final ServiceMappable mappable = new ServiceMappable(location, type,
                    Collections.unmodifiableSet(priority), anyVehicleHasDiscount, isFavourite);
            // The mappable is added after it is built, but the unmodifiable set is a live view, so
            // once the loop ends each mappable of this location sees all its siblings, itself
            // included.
            priority.add(mappable);
            mappables.add(mappable);
        }

        return mappables;
    }

    public Optional getMarker(ServiceType markerType, String locationId, MapLocationsManager mapLocationManager) {
        // The lookup key comes from ServiceMappable.synthesizeId, and the manager's result is
        // returned unchanged.
        String synthId = ServiceMappable.synthesizeId(markerType, locationId);
        return mapLocationManager.getMarkerToSelect(synthId);
    }

    private boolean anyVehicleHasDiscount(List<Vehicle> vehicles) {
        // True as soon as one vehicle has a discount; an empty list gives false.
        return StreamSupport.stream(vehicles)
                .anyMatch((v -> v.hasDiscount()));
    }
}
