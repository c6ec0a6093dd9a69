/*
 * Keeps a Google Maps set of markers in step with Mappable items and drives their selection
 * styling and notifications. Markers are created through addMarkers, which registers each one in
 * several id- and key-indexed maps and in per-service, discount and favourite lists that later
 * icon lookups read. A click or programmatic selection flows through pinSelected and
 * onNewMarkerSelected, which restyle the previous and new marker and post LocationSelected or
 * LocationDeselected events to the LocationNotifier. An optional active service type acts as a
 * filter that enlarges markers of that service and shrinks the rest. Trip views (pickup, drop-off,
 * vehicle) call clearMarkers first, add single TripMappable markers, and then override their icons
 * by key.
 */
package com.dranoza.dranoza.map;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.notifiers.LocationNotifier;
import com.dranoza.dranoza.events.locations.LocationEvent;
import com.dranoza.dranoza.helpers.LocationExtensionsKt;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.model.DiscountMappable;
import com.dranoza.dranoza.model.FavouriteMappable;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.Mappable;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.optionals.InstanceOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java8.util.Optional;
import java8.util.function.Predicate;
import java8.util.function.Predicates;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

// Manages location and vehicle markers on the map
// Enforce single marker selection/handling of current marker state
public class MapLocationsManager implements GoogleMap.OnMarkerClickListener {

    @Inject
    FeatureSwitch featureSwitch;

    /**
     * Supplies camera moves and the scaled BitmapDescriptors used for pin icons; it must be
     * injected before any marker is added.
     */
    @Inject
    MapHelper mapHelper;

    /**
     * Single-point mappable for trip and vehicle pins; its one UNSPECIFIED service type makes
     * addMarkers create exactly one marker for it.
     */
    public class TripMappable implements Mappable {
        private final String key;
        private GeoPosition position;

        public TripMappable(String key, GeoPosition position) {
            this.key = key;
            this.position = position;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public GeoPosition getPosition() {
            return position;
        }

        @Override
        public List<ServiceType> getServiceTypes() {
            // Because UNSPECIFIED is not FLOATING, the marker lands in roundTripMarkers, and its
            // initial icon comes from the UNSPECIFIED entry, which shares the round-trip
            // descriptors.
            return Collections.singletonList(ServiceType.UNSPECIFIED);
        }
    }

    // Visual states of a marker; each service type has its own icon for every state
    public enum MarkerType {
        /**
         * Round-trip descriptors hold UNSELECTED, FAVOURITE_UNSELECTED, FAVOURITE_SELECTED,
         * ACTIVE_SELECTED, ACTIVE_UNSELECTED and INACTIVE; floating descriptors hold the plain and
         * discounted variants but no favourite ones.
         */
        UNSELECTED,
        DISCOUNTED_UNSELECTED,
        INACTIVE,
        DISCOUNTED_INACTIVE,
        ACTIVE_UNSELECTED,
        ACTIVE_DISCOUNTED_UNSELECTED,
        ACTIVE_SELECTED,
        ACTIVE_DISCOUNTED_SELECTED,
        FAVOURITE_UNSELECTED,
        FAVOURITE_SELECTED
    }

    /**
     * Green drawables are used for round-trip pins and blue ones for floating pins, through
     * initializeBitmapDescriptors.
     */
    private static final int GREEN_PIN_UNSELECTED = R.drawable.ic_pin_green_unselected;
    private static final int BLUE_PIN_UNSELECTED = R.drawable.ic_pin_blue_unselected;
    private static final int FAVOURITE_PIN_UNSELECTED = R.drawable.ic_pin_favourite_unselected;
    private static final int FAVOURITE_PIN_SELECTED = R.drawable.ic_pin_favourite_selected;
    private static final int GREEN_PIN_SELECTED = R.drawable.ic_pin_green_selected;
    private static final int BLUE_PIN_SELECTED = R.drawable.ic_pin_blue_selected;
    /**
     * The flex vehicle drawables are applied only through setMarkerIconFromVector, so they are
     * scaled by mapHelper rather than loaded as plain resources.
     */
    private static final int FLOATING_HOLD = R.drawable.ic_pin_flex_on_hold;
    private static final int FLOATING_DRIVE = R.drawable.ic_pin_flex_drive;
    private static final int FLOATING_DRIVE_OUT_OF_ZONE = R.drawable.ic_pin_flex_drive_error;
    private static final int BLUE_PIN_DISCOUNTED_SELECTED = R.drawable.ic_pin_blue_discounted_selected;
    private static final int BLUE_PIN_DISCOUNTED_UNSELECTED = R.drawable.ic_pin_blue_discounted_unselected;

    /**
     * Key of the TripMappable that represents the floating-drive vehicle; the lookup helpers near
     * the end find its marker and mappable by this key.
     */
    private static final String FLOATING_DRIVE_VEHICLE_KEY = "floating_drive_vehicle";

    /**
     * Anchor (0.5, 1) puts the bottom centre of the pin image on the coordinate, so the pin tip
     * marks the location.
     */
    private static final float STANDARD_ANCHOR_X = 0.5f;
    private static final int STANDARD_ANCHOR_Y = 1;

    /**
     * Anchor (0.3, 0.5) puts the coordinate 30% from the left and halfway down the image, so the
     * icon sits right of and lower than a standard pin at the same spot and stays visible beside
     * it.
     */
    private static final float COLOCATED_INACTIVE_ANCHOR_X = 0.3f;
    private static final float COLOCATED_INACTIVE_ANCHOR_Y = 0.5f;

    /**
     * Active-unselected pins are built at 1.2 times the base size and inactive pins at 0.8 times,
     * so the filtered service stands out.
     */
    private static final double SCALE_UP_RATIO = 1.2;
    private static final double SCALE_DOWN_RATIO = 0.8;

    /**
     * Service type to per-state icon; filled once by initializeBitmapDescriptors, where
     * UNSPECIFIED and ROUND_TRIP point to the same inner map.
     */
    final EnumMap<ServiceType, EnumMap<MarkerType, BitmapDescriptor>> serviceStateMarkerMap = new EnumMap<>(
            ServiceType.class);
    /**
     * Marker id to its mappable; a mappable with several service types has several marker ids
     * pointing to it.
     */
    private final Map<String, Mappable> markerIdToMappable = new ArrayMap<>();
    /**
     * Mappable key to mappable, consulted by addMarkers so a key is drawn once until clearMarkers.
     */
    private final Map<String, Mappable> loadedResults = new ArrayMap<>();
    /**
     * Marker id to the service type the marker was created for; read for icon lookup and filter
     * changes.
     */
    private final Map<String, ServiceType> markerIdToService = new ArrayMap<>();
    /**
     * Mappable key to marker; when a mappable has several service types, each addMarker overwrites
     * the entry, so only the last created marker is reachable by key.
     */
    private final Map<String, Marker> mappableKeyToMarker = new ArrayMap<>();

    /**
     * Markers created for FLOATING; discountedMarkers is a subset of these.
     */
    private final List<Marker> floatingMarkers = new ArrayList<>();
    private final List<Marker> discountedMarkers = new ArrayList<>();
    private final List<Marker> favouriteMarkers = new ArrayList<>();
    /**
     * Markers of every non-FLOATING type, including UNSPECIFIED trip pins; favouriteMarkers is a
     * subset of these.
     */
    private final List<Marker> roundTripMarkers = new ArrayList<>();
    /**
     * Every marker added, in insertion order; clearMarkers removes exactly these from the map, and
     * "closest" selection takes the first entry.
     */
    private final List<Marker> markers = new ArrayList<>();

    // Service type used as a filter; null when no filter is active
    private ServiceType activeServiceType;

    @Inject
    LocationNotifier locationNotifier;

    /**
     * Marker that currently shows the selected icon; null when nothing is selected.
     */
    private Marker lastSelectedMarker;

    @Inject
    public MapLocationsManager() {
    }

    /**
     * Frames the camera around every marker currently in the list using mapHelper.
     */
    public void showAllMarkers(GoogleMap googleMap) {
        mapHelper.moveCameraToShowAllMarkers(
                markers, googleMap, true, 0.007);
    }

    /**
     * Restyles the marker as selected without posting a LocationSelected event, unlike
     * pinSelected; a null marker is ignored.
     */
    public void selectMarker(Marker marker) {
        if (marker != null) {
            onNewMarkerSelected(marker);
        }
    }

    /**
     * Descriptors are initialised first because getMarkerOptions looks icons up in
     * serviceStateMarkerMap. The returned list is the internal markers field itself, so it keeps
     * changing with later calls.
     */
    public List<Marker> addMarkers(GoogleMap googleMap, List<? extends Mappable> riskInformationList) {
        initializeBitmapDescriptors();

        for (Mappable riskInformation : riskInformationList) {
            if (!resultAlreadyLoaded(riskInformation)) {
                List<Marker> mapMarkers = loadMarkersForMappable(googleMap, riskInformation);
                markers.addAll(mapMarkers);
            }
        }
        return markers;
    }

    /**
     * Clears all existing markers, then adds a "start" and/or "end" TripMappable for whichever
     * positions are present before choosing icons and camera.
     */
    public void addPickupAndDropOffMarkers(GoogleMap googleMap,
                                           Optional<GeoPosition> pickupPosition,
                                           Optional<GeoPosition> dropoffPosition) {
        if (googleMap != null) {
            clearMarkers();
            MapLocationsManager.StartAndEndMappables startAndEndMappables = new MapLocationsManager.StartAndEndMappables();

            // The lambdas fill the shared StartAndEndMappables holder, so showLocations can read
            // the keys of the markers just created.
            pickupPosition.ifPresent((pickup) -> addPickupMarker(googleMap, startAndEndMappables, pickup));
            dropoffPosition.ifPresent((dropOff) -> addDropOffMarker(googleMap, startAndEndMappables, dropOff));
            showLocations(googleMap, pickupPosition, dropoffPosition, startAndEndMappables);
        }
    }

    /**
     * Replaces every marker with one "vehicle" pin; its default icon is overwritten right after
     * creation, with the hold vector when floating and the green selected bitmap otherwise.
     */
    public void addVehicleMarker(GoogleMap googleMap, Optional<GeoPosition> position, boolean floating) {
        if (googleMap != null) {
            clearMarkers();
            if (position.isPresent()) {
                TripMappable vehicleMappable = new TripMappable("vehicle", position.get());
                addMarker(googleMap, vehicleMappable);

                if (floating) {
                    setMarkerIconFromVector(vehicleMappable.getKey(), FLOATING_HOLD);
                } else {
                    setMarkerIconFromBitmap(vehicleMappable.getKey(), GREEN_PIN_SELECTED);
                }

                mapHelper.animateCameraToPosition(googleMap, position.get(), true);
            }
        }
    }

    /**
     * Replaces every marker with the floating-drive vehicle pin; a null position leaves the map
     * cleared with no marker and no camera move.
     */
    public void addFloatingDriveVehicleMarker(GoogleMap googleMap, GeoPosition position, boolean inServiceZone) {
        if (googleMap != null) {
            clearMarkers();
            if (position != null) {
                TripMappable vehicleMappable = new TripMappable(FLOATING_DRIVE_VEHICLE_KEY, position);
                addMarker(googleMap, vehicleMappable);

                // Outside the zone the vehicle gets the error pin.
                if (inServiceZone) {
                    setMarkerIconFromVector(vehicleMappable.getKey(), FLOATING_DRIVE);
                } else {
                    setMarkerIconFromVector(vehicleMappable.getKey(), FLOATING_DRIVE_OUT_OF_ZONE);
                }

                mapHelper.animateCameraToPosition(googleMap, position, true);
            }
        }
    }

    /**
     * Updates the existing vehicle pin in place instead of clearing; if no vehicle marker exists,
     * only the camera moves.
     */
    public void moveFloatingDriveVehicleMarker(GoogleMap googleMap, GeoPosition position, boolean inServiceZone) {
        if (googleMap != null && position != null) {
            Marker vehicleMarker = getFloatingVehicleMarker();
            if (vehicleMarker != null) {
                // GeoPosition is converted field by field because Marker.setPosition takes a
                // LatLng.
                vehicleMarker.setPosition(new LatLng(position.getLatitude(), position.getLongitude()));
            }
            TripMappable vehicleMappable = getFloatingVehicleMappable();
            if (vehicleMappable != null) {
                // Outside the zone the vehicle gets the error pin.
                if (inServiceZone) {
                    setMarkerIconFromVector(vehicleMappable.getKey(), FLOATING_DRIVE);
                } else {
                    setMarkerIconFromVector(vehicleMappable.getKey(), FLOATING_DRIVE_OUT_OF_ZONE);
                }
            }

            mapHelper.animateCameraToPosition(googleMap, position, true);
        }
    }

    /**
     * Removes the map markers and empties every index, list and the selection, so a later
     * addMarkers starts fresh. The active service filter and the built icon descriptors are kept.
     */
    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markerIdToMappable.clear();
        loadedResults.clear();
        roundTripMarkers.clear();
        floatingMarkers.clear();
        discountedMarkers.clear();
        favouriteMarkers.clear();
        markerIdToService.clear();
        mappableKeyToMarker.clear();
        markers.clear();
        lastSelectedMarker = null;
    }

    /**
     * Returns null on an empty list. The alreadySelected result is passed as pinSelected's
     * fromUser flag; when the first marker is already selected, pinSelected switches to a
     * co-located alternative or deselects it.
     */
    public Marker selectClosestMarker() {
        if (markers.isEmpty()) {
            return null;
        }

        // The first marker in the list is treated as the closest one
        Marker closestMarker = markers.get(0);

        boolean alreadySelected = alreadySelected(closestMarker);
        pinSelected(closestMarker, alreadySelected);
        return closestMarker;
    }

    /**
     * Linear scan in insertion order; for a mappable with several markers the first one added is
     * returned.
     */
    public Optional<Marker> getMarkerToSelect(String mappableKey) {
        for (Marker marker : markers) {
            Mappable mappable = getMappableFromMarker(marker);

            if (mappable.getKey().equals(mappableKey)) {
                return Optional.of(Objects.requireNonNull(marker));
            }
        }
        return Optional.empty();
    }

    /**
     * Compares marker ids; with no selection the id is null, so equals returns false.
     */
    public boolean alreadySelected(Marker marker) {
        return marker.getId().equals(lastSelectedMarkerId());
    }

    /**
     * Picks the first marker in insertion order that belongs to the given service list;
     * UNSPECIFIED never matches and yields null. A user request for an unselected marker restyles
     * it through pinSelected, otherwise only the LocationSelected event is posted.
     */
    public Marker selectClosestMarkerForServiceType(@NonNull ServiceType serviceType, boolean fromUser) {
        for (Marker turnMarker : markers) {
            if (markerIsForType(turnMarker, serviceType)) {
                if (fromUser && !alreadySelected(turnMarker)) {
                    pinSelected(turnMarker, false);
                } else {
                    postSelectedMappableId(turnMarker, fromUser);
                }
                return turnMarker;
            }
        }
        return null;
    }

    /**
     * True for markers not created through addMarker, such as ones from another source on the same
     * map.
     */
    private boolean markerNotMappable(Marker marker) { return getMappableFromMarker(marker) == null; }

    /**
     * Click handling: an unknown marker is ignored. Clicking the selected marker cycles to a
     * co-located marker of a different mappable if there is one, otherwise it deselects; clicking
     * another marker may be redirected by chooseNewMarkerToSelect.
     */
    private void pinSelected(Marker marker, boolean fromUser) {
        if (markerNotMappable(marker)) {
            return;
        }
        if (alreadySelected(marker)) {
            Optional<Marker> alternativeMarker = findCoLocatedAlternative(marker);
            if (alternativeMarker.isPresent()) {
                notifyAlternativeMarkerSelected(fromUser, alternativeMarker.get());
            } else {
                notifySameMarkerSelected();
            }
        } else {
            Marker markerToSelect = chooseNewMarkerToSelect(marker);
            notifyNewMarkerSelected(markerToSelect, fromUser);
        }
    }

    private Mappable getMappableFromMarker(Marker marker) {
        return marker != null ?
                markerIdToMappable.get(marker.getId())
                : null;
    }

    /**
     * Restyles the marker before announcing deselection, so listeners see the map already updated.
     */
    private void notifySameMarkerSelected() {
        deselectSelectedMarker();
        locationNotifier.notify(LocationEvent.LocationDeselected.INSTANCE);
    }

    private String lastSelectedMarkerId() {
        return lastSelectedMarker == null
                ? null
                : lastSelectedMarker.getId();
    }

    private void notifyAlternativeMarkerSelected(boolean isFromUser, Marker alternativeMarker) {

        notifyNewMarkerSelected(alternativeMarker, isFromUser);
    }

    /**
     * When the clicked marker is not co-located with the current selection, a co-located marker of
     * the active service is preferred. Example: with filter ROUND_TRIP, tapping a floating pin
     * that shares a spot with a round-trip pin selects the round-trip pin. With no filter, the
     * null service matches no registered marker and the clicked one is kept.
     */
    private Marker chooseNewMarkerToSelect(Marker selectedMarker) {
        Marker newMarker = selectedMarker;
        if (!isLastSelectedCoLocatedWith(selectedMarker)) {
            Optional<Marker> coLocatedOfService = findCoLocatedOfService(selectedMarker, activeServiceType);
            newMarker = coLocatedOfService.orElse(selectedMarker);
        }
        return newMarker;
    }

    /**
     * With no previous selection the co-located set is empty, so the result is false; matching is
     * by mappable key.
     */
    private boolean isLastSelectedCoLocatedWith(Marker selectedMarker) {
        Mappable selected = getMappableFromMarker(selectedMarker);
        Set<Mappable> coLocatedMappables = getCoLocatedMappablesOf(lastSelectedMarker);

        return StreamSupport.stream(coLocatedMappables)
                .map(Mappable::getKey)
                .filter(Predicates.isEqual(selected.getKey()))
                .findFirst()
                .isPresent();
    }

    /**
     * Restyling runs before the event so lastSelectedMarker is already updated when listeners
     * react.
     */
    private void notifyNewMarkerSelected(Marker markerToSelect, boolean isFromUser) {
        onNewMarkerSelected(markerToSelect);
        postSelectedMappableId(markerToSelect, isFromUser);
    }

    /**
     * The previous marker gets its unselected icon, and the active-unselected type only sets its
     * anchor and z-index. With nothing selected, no marker is touched.
     */
    public void deselectSelectedMarker() {

        resetLastSelectedMarker(getActiveUnselectedTypeForMarker(lastSelectedMarker));
        lastSelectedMarker = null;
    }

    /**
     * The event carries the mappable key rather than the marker, so listeners can match their own
     * data.
     */
    private void postSelectedMappableId(Marker markerToSelect, boolean isFromUser) {
        final Mappable mappable = getMappableFromMarker(markerToSelect);
        LocationEvent.LocationSelected locationSelected = new LocationEvent.LocationSelected(mappable.getKey(), isFromUser);
        locationNotifier.notify(locationSelected);
    }

    /**
     * First co-located marker whose mappable key differs from this marker's; empty when there is
     * no co-located set.
     */
    private Optional<Marker> findCoLocatedAlternative(Marker forMarker) {
        return findCoLocatedMarkerThat(isOfDifferentMappable(forMarker), forMarker);
    }

    private Predicate<Marker> isOfDifferentMappable(Marker forMarker) {
        // The original key is resolved once, outside the predicate, instead of for every
        // candidate.
        final String originalKey = findKeyOfMarker(forMarker);
        return marker -> !originalKey.equals(findKeyOfMarker(marker));
    }

    private String findKeyOfMarker(Marker marker) {
        Mappable mappable = getMappableFromMarker(marker);
        return mappable.getKey();
    }

    private Optional<Marker> findCoLocatedOfService(Marker forMarker, ServiceType serviceType) {
        return findCoLocatedMarkerThat(marker ->
                        findServiceOfMarker(marker) == serviceType,
                forMarker);
    }

    private ServiceType findServiceOfMarker(Marker forMarker) {
        return markerIdToService.get(forMarker.getId());
    }

    /**
     * Co-located mappables are mapped to markers through mappableKeyToMarker, so the marker found
     * for each key is the last one registered; which match is first depends on the set's iteration
     * order.
     */
    private Optional<Marker> findCoLocatedMarkerThat(Predicate<Marker> condition,
                                                     Marker forMarker) {
        Set<Mappable> other = getCoLocatedMappablesOf(forMarker);
        return StreamSupport.stream(other)
                .map(this::findMarkerForMappable)
                .filter(condition)
                .findFirst();
    }

    private Marker findMarkerForMappable(Mappable mappable) {
        return mappableKeyToMarker.get(mappable.getKey());
    }

    /**
     * A null marker, a mappable that does not resolve to ServiceMappable, or a null co-located set
     * each give an empty set, so callers can stream it without checks.
     */
    private Set<Mappable> getCoLocatedMappablesOf(Marker forMarker) {
        return Optional.ofNullable(forMarker)
                .map(Marker::getId)
                .map(markerIdToMappable::get)
                .flatMap(MapLocationsManager::asServiceMappable)
                .flatMap(serviceMappable -> Optional.ofNullable(
                        serviceMappable.getCoLocatedMappables()))
                .orElse(Collections.emptySet());
    }

    /**
     * Discount takes precedence over favourite, then plain inactive; the two cannot both hold,
     * because discounts are tracked only for floating markers and favourites only for the others.
     */
    private MarkerType getInactiveTypeForMarker(Marker marker) {
        return isDiscounted(marker)
                ? MarkerType.DISCOUNTED_INACTIVE
                : getFavouriteInactiveTypeForMarker(marker);
    }

    /**
     * Only mappables that InstanceOf resolves to ServiceMappable can have co-located mappables.
     */
    private static Optional<ServiceMappable> asServiceMappable(Mappable mappable) {
        return InstanceOf.get(mappable).as(ServiceMappable.class);
    }

    /**
     * With a filter on and a marker of another service chosen, the filter switches first, which
     * restyles every marker, and only then is the previous pin reset to inactive. Otherwise the
     * previous pin gets its active-unselected or plain unselected styling before the new one is
     * marked selected.
     */
    private void onNewMarkerSelected(Marker selectedMarker) {
        if (isUsingServiceFilter()) {
            ServiceType serviceType = findServiceOfMarker(selectedMarker);
            if (isNewServiceSelected(serviceType)) {
                // selectActiveServiceType gives lastSelectedMarker the selected icon, so the reset
                // on the next line has to follow it.
                selectActiveServiceType(serviceType);
                resetLastSelectedMarker(getInactiveTypeForMarker(lastSelectedMarker));
            } else {
                // Only the type changes here; the icon still comes from
                // getUnselectedIconForMarker, and setMarkerDetails gives this type the standard
                // anchor and z-index 0.
                resetLastSelectedMarker(MarkerType.ACTIVE_UNSELECTED);
            }
        } else {
            resetLastSelectedMarker(getUnselectedTypeForMarker(lastSelectedMarker));
        }
        setMarkerDetails(selectedMarker, getSelectedIconForMarker(selectedMarker), getActiveSelectedTypeForMarker(selectedMarker));
        updateLastSelectedMarker(selectedMarker);
    }

    /**
     * A null service, from a marker not registered through addMarker, never switches the filter.
     */
    private boolean isNewServiceSelected(ServiceType serviceType) {
        return serviceType != null && serviceType != activeServiceType;
    }

    private void updateLastSelectedMarker(Marker selectedMarker) {
        lastSelectedMarker = selectedMarker;
    }

    /**
     * The icon is always derived from the marker and the current filter; markerType only affects
     * anchor and z-index in setMarkerDetails.
     */
    private void resetLastSelectedMarker(MarkerType markerType) {
        if (lastSelectedMarker != null) {
            setMarkerDetails(lastSelectedMarker, getUnselectedIconForMarker(lastSelectedMarker),
                    markerType);
        }
    }

    /**
     * One marker per service type of the mappable; an empty service list creates none, yet
     * loadMarkersForMappable still records the key as loaded.
     */
    private List<Marker> createMarkers(GoogleMap googleMap, Mappable riskInformation) {
        List<Marker> markers = new ArrayList<>();

        List<ServiceType> serviceTypes = riskInformation.getServiceTypes();

        for (ServiceType serviceType : serviceTypes) {
            Marker marker = addMarker(googleMap, riskInformation, serviceType);
            markers.add(marker);
        }
        return markers;
    }

    /**
     * Registers the new marker in every index so click, icon and co-location lookups can find it.
     */
    @NonNull
    private Marker addMarker(GoogleMap googleMap, Mappable riskInformation, ServiceType serviceType) {
        Marker marker = googleMap.addMarker(getMarkerOptions(riskInformation, serviceType));
        addMarkerToServiceTypeSpecificLists(marker, serviceType, riskInformation);
        markerIdToMappable.put(marker.getId(), riskInformation);
        markerIdToService.put(marker.getId(), serviceType);
        mappableKeyToMarker.put(riskInformation.getKey(), marker);
        return marker;
    }

    /**
     * Discounts are tracked only for FLOATING markers and favourites only for the rest. Example: a
     * favourite mappable with FLOATING and ROUND_TRIP gets two markers, and only the round-trip
     * one enters favouriteMarkers.
     */
    private void addMarkerToServiceTypeSpecificLists(Marker marker, ServiceType serviceType, Mappable mappable) {
        if (serviceType == ServiceType.FLOATING) {
            floatingMarkers.add(marker);
            if (mappable instanceof DiscountMappable && ((DiscountMappable) mappable).hasDiscount()) {
                discountedMarkers.add(marker);
            }
        } else {
            roundTripMarkers.add(marker);
            if (mappable instanceof FavouriteMappable && ((FavouriteMappable) mappable).isFavourite()) {
                favouriteMarkers.add(marker);
            }
        }
    }

    /**
     * Restyles one service list; any type other than FLOATING or ROUND_TRIP throws. UNSPECIFIED
     * trip pins sit in roundTripMarkers and are restyled with them.
     */
    private void updateMarkers(ServiceType serviceTypeToUpdate, MarkerType markerType) {
        List<Marker> markersToUpdate;

        switch (serviceTypeToUpdate) {
            case FLOATING:
                markersToUpdate = floatingMarkers;
                break;
            case ROUND_TRIP:
                markersToUpdate = roundTripMarkers;
                break;
            default:
                throw new IllegalArgumentException("ServiceType not acceptable here: " + serviceTypeToUpdate);
        }

        StreamSupport.stream(markersToUpdate)
                .forEach(marker -> {
                    // The resolved type chooses the icon variant, while the generic markerType
                    // goes to setMarkerDetails. Example: ACTIVE_UNSELECTED on a discounted
                    // floating pin shows the ACTIVE_DISCOUNTED_UNSELECTED icon at z-index 0.
                    MarkerType resolvedMarkerType = getMarkerType(markerType, marker);
                    setMarkerDetails(marker, serviceStateMarkerMap.get(serviceTypeToUpdate).get(resolvedMarkerType), markerType);
                });
    }

    /**
     * Expands only the three generic states into discount or favourite variants; any other type is
     * returned unchanged.
     */
    private MarkerType getMarkerType(MarkerType markerType, Marker marker) {
        switch (markerType) {
            case INACTIVE:
                return getInactiveTypeForMarker(marker);
            case ACTIVE_SELECTED:
                return getActiveSelectedTypeForMarker(marker);
            case ACTIVE_UNSELECTED:
                return getActiveUnselectedTypeForMarker(marker);
            default:
                return markerType;
        }
    }

    private MarkerType getFavouriteInactiveTypeForMarker(Marker marker) {
        return isFavouriteMarker(marker)
                ? MarkerType.FAVOURITE_UNSELECTED
                : MarkerType.INACTIVE;
    }

    private MarkerType getFavouriteActiveSelectedTypeForMarker(Marker marker) {
        return isFavouriteMarker(marker)
                ? MarkerType.FAVOURITE_SELECTED
                : MarkerType.ACTIVE_SELECTED;
    }

    private MarkerType getFavouriteActiveUnselectedTypeForMarker(Marker marker) {
        return isFavouriteMarker(marker)
                ? MarkerType.FAVOURITE_UNSELECTED
                : MarkerType.ACTIVE_UNSELECTED;
    }

    /**
     * List lookups are linear in the number of markers of that kind.
     */
    private boolean isFavouriteMarker(Marker marker) {
        return favouriteMarkers.contains(marker);
    }

    private boolean isDiscounted(Marker marker) {
        return discountedMarkers.contains(marker);
    }

    private MarkerType getActiveSelectedTypeForMarker(Marker marker) {
        return isDiscounted(marker)
                ? MarkerType.ACTIVE_DISCOUNTED_SELECTED
                : getFavouriteActiveSelectedTypeForMarker(marker);
    }

    private MarkerType getActiveUnselectedTypeForMarker(Marker marker) {
        return isDiscounted(marker)
                ? MarkerType.ACTIVE_DISCOUNTED_UNSELECTED
                : getFavouriteActiveUnselectedTypeForMarker(marker);
    }

    private MarkerType getUnselectedTypeForMarker(Marker marker) {
        return isDiscounted(marker)
                ? MarkerType.DISCOUNTED_UNSELECTED
                : getFavouriteUnselectedTypeForMarker(marker);
    }
    private MarkerType getFavouriteUnselectedTypeForMarker(Marker marker) {
        return isFavouriteMarker(marker)
                ? MarkerType.FAVOURITE_UNSELECTED
                : MarkerType.UNSELECTED;
    }

    /**
     * Markers with no recorded service fall back to UNSPECIFIED, which uses the round-trip icons.
     */
    private BitmapDescriptor getSelectedIconForMarker(Marker marker) {
        ServiceType serviceType = markerIdToService.get(marker.getId());
        serviceType = serviceType != null
                ? serviceType
                : ServiceType.UNSPECIFIED;
        return serviceStateMarkerMap.get(serviceType).get(getActiveSelectedTypeForMarker(marker));
    }

    /**
     * With a filter on, markers of the active service get the enlarged icon and all others the
     * shrunken inactive one; without a filter, the plain unselected variant is used.
     */
    private BitmapDescriptor getUnselectedIconForMarker(Marker marker) {
        ServiceType serviceType = markerIdToService.get(marker.getId());
        boolean selectedService = activeServiceType == serviceType;

        EnumMap<MarkerType, BitmapDescriptor> markerTypeMap = serviceStateMarkerMap.get(serviceType);
        if (isUsingServiceFilter()) {
            return selectedService
                    ? markerTypeMap.get(getActiveUnselectedTypeForMarker(marker))
                    : markerTypeMap.get(getInactiveTypeForMarker(marker));
        } else {
            return markerTypeMap.get(getUnselectedTypeForMarker(marker));
        }
    }

    private boolean isUsingServiceFilter() {
        return activeServiceType != null;
    }

    /**
     * Membership is decided by the service lists filled in addMarker, not by the mappable's own
     * service types.
     */
    private boolean markerIsForType(Marker turnMarker, ServiceType serviceType) {
        switch (serviceType) {
            case FLOATING:
                return floatingMarkers.contains(turnMarker);
            case ROUND_TRIP:
                return roundTripMarkers.contains(turnMarker);
            case UNSPECIFIED:
            default:
                return false;
        }
    }

    /**
     * Runs once, on the first addMarkers or selectActiveServiceType, because the map is filled
     * only while it is empty. Example: round-trip ACTIVE_UNSELECTED is the green unselected pin at
     * 1.2 times size and INACTIVE the same pin at 0.8 times.
     */
    private void initializeBitmapDescriptors() {
        if (serviceStateMarkerMap.isEmpty()) {
            EnumMap<MarkerType, BitmapDescriptor> roundTripMarkerDescriptors = new EnumMap<>(MarkerType.class);

            EnumMap<MarkerType, BitmapDescriptor> floatingMarkerDescriptors = new EnumMap<>(MarkerType.class);

            roundTripMarkerDescriptors.put(MarkerType.UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(GREEN_PIN_UNSELECTED, 1.0));
            roundTripMarkerDescriptors.put(MarkerType.FAVOURITE_UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(FAVOURITE_PIN_UNSELECTED, 1.0));
            roundTripMarkerDescriptors.put(MarkerType.ACTIVE_SELECTED,
                    mapHelper.createScaledBitmapDescriptor(GREEN_PIN_SELECTED, 1.0));
            roundTripMarkerDescriptors.put(MarkerType.FAVOURITE_SELECTED,
                    mapHelper.createScaledBitmapDescriptor(FAVOURITE_PIN_SELECTED, 1.0));
            roundTripMarkerDescriptors.put(MarkerType.ACTIVE_UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(GREEN_PIN_UNSELECTED, SCALE_UP_RATIO));
            roundTripMarkerDescriptors.put(
                    MarkerType.INACTIVE,
                    mapHelper.createScaledBitmapDescriptor(GREEN_PIN_UNSELECTED, SCALE_DOWN_RATIO));

            floatingMarkerDescriptors.put(MarkerType.UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_UNSELECTED, 1.0));
            floatingMarkerDescriptors.put(MarkerType.DISCOUNTED_UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_DISCOUNTED_UNSELECTED, 1.0));
            floatingMarkerDescriptors.put(MarkerType.ACTIVE_SELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_SELECTED, 1.0));
            floatingMarkerDescriptors.put(MarkerType.ACTIVE_DISCOUNTED_SELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_DISCOUNTED_SELECTED, 1.0));
            floatingMarkerDescriptors.put(MarkerType.ACTIVE_UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_UNSELECTED, SCALE_UP_RATIO));
            floatingMarkerDescriptors.put(MarkerType.ACTIVE_DISCOUNTED_UNSELECTED,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_DISCOUNTED_UNSELECTED, SCALE_UP_RATIO));
            floatingMarkerDescriptors.put(
                    MarkerType.INACTIVE,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_UNSELECTED, SCALE_DOWN_RATIO));
            floatingMarkerDescriptors.put(
                    MarkerType.DISCOUNTED_INACTIVE,
                    mapHelper.createScaledBitmapDescriptor(BLUE_PIN_DISCOUNTED_UNSELECTED, SCALE_DOWN_RATIO));

            // UNSPECIFIED shares the round-trip map object, so trip pins resolve to green icons.
            serviceStateMarkerMap.put(ServiceType.UNSPECIFIED, roundTripMarkerDescriptors);
            serviceStateMarkerMap.put(ServiceType.ROUND_TRIP, roundTripMarkerDescriptors);
            serviceStateMarkerMap.put(ServiceType.FLOATING, floatingMarkerDescriptors);
        }
    }

    // Sets the icon, anchor and z-index of a marker for the given state
    private void setMarkerDetails(Marker marker, BitmapDescriptor bitmapDescriptor, MarkerType markerType) {
        // The icon is set first; anchor and z-index then depend on the state and on whether a
        // co-located marker of another mappable exists.
        marker.setIcon(bitmapDescriptor);

        Optional<Marker> alternative = findCoLocatedAlternative(marker);

        boolean isUnselectedState = markerType == MarkerType.INACTIVE
                || markerType == MarkerType.DISCOUNTED_INACTIVE;

        // Inactive markers sharing their location with another marker get an offset anchor
        // and are drawn above unselected markers; selected markers are drawn on top.
        if (isUnselectedState && alternative.isPresent()) {
            marker.setAnchor(COLOCATED_INACTIVE_ANCHOR_X, COLOCATED_INACTIVE_ANCHOR_Y);
            marker.setZIndex(1.0f);
        } else {
            // Selected states are drawn at z-index 2, above co-located inactive pins at 1 and all
            // other pins at 0.
            if (markerType == MarkerType.ACTIVE_SELECTED
                    || markerType == MarkerType.ACTIVE_DISCOUNTED_SELECTED
                    || markerType == MarkerType.FAVOURITE_SELECTED) {
                marker.setAnchor(STANDARD_ANCHOR_X, STANDARD_ANCHOR_Y);
                marker.setZIndex(2.0f);
            } else {
                marker.setAnchor(STANDARD_ANCHOR_X, STANDARD_ANCHOR_Y);
                marker.setZIndex(0.0f);
            }
        }
    }

    /**
     * Mappables not implementing DiscountMappable count as not discounted.
     */
    private boolean hasMappableDiscount(Mappable mappable) {
        return mappable instanceof DiscountMappable
                ? ((DiscountMappable) mappable).hasDiscount()
                : false;
    }

    /**
     * Mappables not implementing FavouriteMappable count as not favourite.
     */
    private boolean hasMappableFavorite(Mappable mappable) {
        return mappable instanceof FavouriteMappable
                ? ((FavouriteMappable) mappable).isFavourite()
                : false;
    }

    /**
     * Only position and initial icon are set, so the marker uses the library's default anchor
     * until setMarkerDetails runs.
     */
    @NonNull
    private MarkerOptions getMarkerOptions(Mappable mappable, ServiceType serviceType) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(LocationExtensionsKt.convertToLatLng(mappable.getPosition()));
        markerOptions.icon(getDefaultBitmapForService(
                serviceType,
                hasMappableDiscount(mappable),
                hasMappableFavorite(mappable)));

        return markerOptions;
    }

    /**
     * Discount applies only to FLOATING and favourite only to other types. Example: a favourite
     * floating mappable gets the plain blue UNSELECTED pin, and a discounted round-trip mappable
     * the plain green one.
     */
    private BitmapDescriptor getDefaultBitmapForService(ServiceType serviceType, boolean hasDiscount, boolean isFavourite) {
        MarkerType markerType = hasDiscount && serviceType == ServiceType.FLOATING
                ? MarkerType.DISCOUNTED_UNSELECTED
                : isFavourite && serviceType != ServiceType.FLOATING
                ? MarkerType.FAVOURITE_UNSELECTED
                : MarkerType.UNSELECTED;

        return serviceStateMarkerMap.get(serviceType).get(markerType);
    }

    // Mappables already on the map are skipped when adding markers
    private boolean resultAlreadyLoaded(Mappable riskInformation) {
        // Duplicates are detected by key alone, so a changed mappable with the same key keeps its
        // old marker until clearMarkers.
        return loadedResults.containsKey(riskInformation.getKey());
    }

    private List<Marker> loadMarkersForMappable(GoogleMap googleMap, Mappable riskInformation) {
        List<Marker> mappableMarkers = createMarkers(googleMap, riskInformation);
        // The key is recorded after the markers are created, even if none were created.
        loadedResults.put(riskInformation.getKey(), riskInformation);

        return mappableMarkers;
    }

    public Marker getLastSelectedMarker() {
        return lastSelectedMarker;
    }

    /**
     * Returning true consumes the click, so Google Maps skips its default behaviour of centring
     * the camera and opening an info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        pinSelected(marker, true);
        return true;
    }

    /**
     * Sets the filter before restyling, since icon lookups read activeServiceType. A type other
     * than FLOATING or ROUND_TRIP, such as UNSPECIFIED, leaves both lists inactive while the
     * filter still counts as on.
     */
    public void selectActiveServiceType(ServiceType serviceTypeToSelect) {
        initializeBitmapDescriptors();
        activeServiceType = serviceTypeToSelect;
        switch (serviceTypeToSelect) {
            case FLOATING:
                updateMarkers(ServiceType.FLOATING, MarkerType.ACTIVE_UNSELECTED);
                updateMarkers(ServiceType.ROUND_TRIP, MarkerType.INACTIVE);
                break;
            case ROUND_TRIP:
                updateMarkers(ServiceType.ROUND_TRIP, MarkerType.ACTIVE_UNSELECTED);
                updateMarkers(ServiceType.FLOATING, MarkerType.INACTIVE);
                break;
            default:
                updateMarkers(ServiceType.ROUND_TRIP, MarkerType.INACTIVE);
                updateMarkers(ServiceType.FLOATING, MarkerType.INACTIVE);
        }
        // The current selection keeps its selected icon, but the active-unselected type gives it
        // the standard anchor and z-index 0.
        if (lastSelectedMarker != null) {
            setMarkerDetails(lastSelectedMarker,
                    getSelectedIconForMarker(lastSelectedMarker),
                    getActiveUnselectedTypeForMarker(lastSelectedMarker));
        }
    }

    /**
     * Holder filled by the pickup and drop-off helpers; a field stays null when its position is
     * absent.
     */
    public class StartAndEndMappables {

        TripMappable start;

        TripMappable end;
    }

    /**
     * Routing through addMarkers initialises descriptors and skips a key that is already loaded.
     */
    private void addMarker(GoogleMap googleMap, Mappable riskInformation) {
        addMarkers(googleMap, Collections.singletonList(riskInformation));
    }

    private void addDropOffMarker(GoogleMap googleMap, StartAndEndMappables startAndEndMappables, GeoPosition dropOffPosition) {
        startAndEndMappables.end = new TripMappable("end", dropOffPosition);
        addMarker(googleMap, startAndEndMappables.end);
    }

    private void addPickupMarker(GoogleMap googleMap, StartAndEndMappables startAndEndMappables, GeoPosition pickupPosition) {
        startAndEndMappables.start = new TripMappable("start", pickupPosition);
        addMarker(googleMap, startAndEndMappables.start);
    }

    /**
     * Both positions fit the camera to both pins; pickup alone highlights it and animates to it. A
     * drop-off alone keeps its default icon and does not move the camera.
     */
    private void showLocations(GoogleMap googleMap, Optional<GeoPosition> pickupPosition,
                               Optional<GeoPosition> dropoffPosition,
                               StartAndEndMappables startAndEndMappables) {
        if (dropoffPosition.isPresent() && pickupPosition.isPresent()) {
            showStartAndEndLocation(googleMap, startAndEndMappables, Arrays.asList(startAndEndMappables.start, startAndEndMappables.end));
        } else if (pickupPosition.isPresent()) {
            showStartLocation(googleMap, pickupPosition, startAndEndMappables.start);
        }
    }

    private void showStartLocation(GoogleMap googleMap,
                                   Optional<GeoPosition> pickupPosition, TripMappable start) {
        // With only a pickup it shows the green selected pin.
        setMarkerIconFromBitmap(start.getKey(), R.drawable.ic_pin_green_selected);
        mapHelper.animateCameraToPosition(googleMap, pickupPosition.get(), true);
    }

    private void showStartAndEndLocation(GoogleMap googleMap,
                                         StartAndEndMappables startAndEndMappables,
                                         List<Mappable> mappables) {
        // With both ends present the pickup uses the blue selected pin and the drop-off its own
        // pin; the z-index of 1 draws the drop-off above the pickup where they overlap.
        setMarkerIconFromBitmap(startAndEndMappables.start.getKey(), R.drawable.ic_pin_blue_selected);
        final Marker dropoffMarker = setMarkerIconFromBitmap(startAndEndMappables.end.getKey(), R.drawable.ic_dropoff_pin);
        dropoffMarker.setZIndex(1.0f);

        mapHelper.moveCameraToShowAllMappables(mappables, googleMap);
    }

    /**
     * Loads the resource unscaled; unlike setMarkerIconFromVector, it has no null check, so the
     * key must already have a marker.
     */
    private Marker setMarkerIconFromBitmap(String key, int resId) {
        Marker marker = mappableKeyToMarker.get(key);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resId);

        marker.setIcon(descriptor);
        return marker;
    }

    /**
     * Goes through mapHelper at scale 1.0 instead of BitmapDescriptorFactory.fromResource; an
     * unknown key is ignored.
     */
    private void setMarkerIconFromVector(String key, int resId) {
        Marker marker = mappableKeyToMarker.get(key);
        if (marker != null) {
            marker.setIcon(mapHelper.createScaledBitmapDescriptor(resId, 1.0));
        }
    }

    /**
     * Linear scan for the marker whose mappable has the floating-drive key; null when none was
     * added since the last clear.
     */
    private Marker getFloatingVehicleMarker() {
        for (Marker marker : markers) {
            Mappable mappable = getMappableFromMarker(marker);
            if (mappable != null && mappable.getKey().equals(FLOATING_DRIVE_VEHICLE_KEY)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Same scan as getFloatingVehicleMarker; the cast relies on that key being used only by
     * TripMappable instances created in addFloatingDriveVehicleMarker.
     */
    private TripMappable getFloatingVehicleMappable() {
        for (Marker marker : markers) {
            Mappable mappable = getMappableFromMarker(marker);
            if (mappable != null && mappable.getKey().equals(FLOATING_DRIVE_VEHICLE_KEY)) {
                return (TripMappable) mappable;
            }
        }
        return null;
    }
}
