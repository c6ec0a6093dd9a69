/*
 * Runs vehicle searches posted on the bus. Each request bumps a searches-before-reserve counter
 * and calls the bridge search with a new search id, the request's filters and fixed availability
 * padding. The returned API locations are converted into Location models inside the observable
 * chain via flatMap, then SearchSuccess or SearchFailure is posted. Locations that fail validation
 * are logged and dropped. Vehicles with bad data or with rates not valid for search are also
 * dropped. The surviving locations are sorted nearest first relative to the request position.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiLocation;
import com.dranoza.dranoza.api.bridge.ApiVehicle;
import com.dranoza.dranoza.events.search.SearchFailure;
import com.dranoza.dranoza.events.search.SearchRequest;
import com.dranoza.dranoza.events.search.SearchSuccess;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.SearchHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.AvailabilitySegment;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.Location;
import com.dranoza.dranoza.model.Vehicle;
import com.dranoza.dranoza.model.VehicleAvailability;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import rx.Observable;

@Singleton
public class SearchProvider extends StatelessProvider<List<Location>> {

	/**
	 * Passed unchanged as the last two arguments of every search call.
	 */
	static final Integer AVAILABILITY_PADDING_BEFORE = 2;
	static final Integer AVAILABILITY_PADDING_AFTER = 12;
	private final TimeHelper timeHelper;
	private final SearchHelper searchHelper;
	private final LocationHelper locationHelper;

	@Inject
	public SearchProvider(Bus bus, TimeHelper timeHelper, SearchHelper searchHelper, LocationHelper locationHelper) {
		super(bus);
		this.timeHelper = timeHelper;
		this.searchHelper = searchHelper;
		this.locationHelper = locationHelper;
	}

	@Subscribe
	public void onSearchRequest(SearchRequest searchRequest) {
		// Counted before the call is made, so searches that later fail are counted too.
		searchHelper.incrementSearchesBeforeReserveCount();
		// Model and vehicle type are optional filters; when one is null, a null id is sent instead
		// of dereferencing it.
		Observable<List<Location>> searchForReservables = getBridgeService()
														.searchForReservables(
																			searchHelper.getNewSearchId(),
																			searchRequest.getLat(),
																			searchRequest.getLng(),
																			searchRequest.getStartTime(),
																			searchRequest.getEndTime(),
																			searchRequest.getAccountId(),
																			searchRequest.getModel() != null ? searchRequest.getModel().getId() : null,
																			searchRequest.getVehicleType() != null ? searchRequest.getVehicleType().getId() : null,
																			searchRequest.isFlexible(),
																			searchRequest.getServiceType().getFeaturesForSearch(),
																			searchRequest.getAddressString(),
																			AVAILABILITY_PADDING_BEFORE,
																			AVAILABILITY_PADDING_AFTER)
														.flatMap(apiLocations -> convertToLocations(searchRequest, apiLocations));
		makeRequest(searchForReservables, new SearchSubscriber(searchRequest));
	}

	/**
	 * Midnight of the requested start day, or of the current day when no start time is given. It
	 * is the base for whole-day availability of vehicles that have no segments.
	 */
	DateTime getTimeAtStartOfDay(SearchRequest searchRequest) {
		if (searchRequest.getStartTime() == null) {
			return timeHelper.getCurrentDateTime().withTimeAtStartOfDay();
		}
		return searchRequest.getStartTime().toDateTime().withTimeAtStartOfDay();
	}

	private Observable<List<Location>> convertToLocations(SearchRequest searchRequest, List<ApiLocation> apiLocations) {
		ArrayList<Location> locations = new ArrayList<>();
		// Locations are filtered before sorting, so only valid locations are ordered.
		addLocations(locations, apiLocations, searchRequest);
		sortLocationsByDistance(locations);

		// Wrapped in Observable.just so the conversion fits the flatMap in the search chain.
		return Observable.just(locations);
	}

	private void addLocations(List<Location> locations, List<ApiLocation> apiLocations, SearchRequest searchRequest) {
		for (ApiLocation apiLocation : apiLocations) {
			// A failure on one location only drops that location; the other results still arrive.
			try {
				locations.add(createLocationWithVehicles(searchRequest, apiLocation));
			} catch (InvalidInstantiationException e) {
				loggingHelper.logException(e);
			}
		}
	}

	private Location createLocationWithVehicles(SearchRequest searchRequest, ApiLocation apiLocation) throws InvalidInstantiationException {
		// Vehicles are built first because a location without an id takes its single vehicle's id.
		List<Vehicle> vehicles = getVehicles(apiLocation, getTimeAtStartOfDay(searchRequest));
		GeoPosition position = new GeoPosition(apiLocation.getLatitude(), apiLocation.getLongitude());
		// Distance is measured from the request position, and that value is what
		// sortLocationsByDistance orders by.
		return new Location.Builder()
			.id(getLocationId(apiLocation, vehicles))
			.position(position)
			.distanceInMeters(locationHelper.getDistanceInMeters(position, searchRequest.getPosition()))
			.description(apiLocation.getDescription())
			.streetAddress(apiLocation.getStreetAddress())
			.vehicles(vehicles)
			.inCommunications(apiLocation.isInCommunications())
			.timeZone(timeHelper.getTimeZoneForId(apiLocation.getTimeZone()))
			.directions(apiLocation.getDirections())
			.thumbnailUrls(apiLocation.getThumbnailUrls())
			.walkingTimeInSeconds(apiLocation.getWalkingTimeInSeconds())
			.build();
	}

	private List<Vehicle> getVehicles(ApiLocation apiLocation, DateTime startOfToday) {
		List<Vehicle> vehicles = new ArrayList<>();
		// createVehicleModel returns null for rejected vehicles, which are skipped here. The list
		// may therefore be shorter than the API's, or empty.
		for (ApiVehicle apiVehicle : apiLocation.getVehicles()) {
			Vehicle vehicle = createVehicleModel(apiVehicle, startOfToday, apiLocation.getTimeZone());
			if (vehicle != null) {
				vehicles.add(vehicle);
			}
		}
		return vehicles;
	}

	private Vehicle createVehicleModel(ApiVehicle apiVehicle, DateTime startOfToday, String timeZone) {
		try {
			List<AvailabilitySegment> availabilitySegments = apiVehicle.availabilitySegments();
			// With no segments, the vehicle is treated as available for the whole day beginning at
			// startOfToday; otherwise the given segments are used.
			VehicleAvailability vehicleAvailability = availabilitySegments.isEmpty() ?
				                                            VehicleAvailability.VehicleAvailabilities.createWholeDayAvailabilityFor(startOfToday) :
				                                            new VehicleAvailability(availabilitySegments, false);
			// Invalid rates are logged as an InvalidInstantiationException but not thrown, so the
			// vehicle is dropped just like one whose conversion fails.
			if (apiVehicle.areRatesValidForSearch()) {
				return apiVehicle.toVehicle(vehicleAvailability);
			} else {
				loggingHelper.logException(new InvalidInstantiationException(apiVehicle, "rates was empty"));
				return null;
			}
		} catch (InvalidInstantiationException e) {
			loggingHelper.logException(e);
			return null;
		}
	}

	private String getLocationId(ApiLocation apiLocation, List<Vehicle> vehicles) throws InvalidInstantiationException {
		// Example: an id-less location holding one floating-bookable vehicle with id V takes V as
		// its id, while a location with id L keeps L.
		return isFloatingLocation(apiLocation, vehicles) ? vehicles.get(0).getId() : apiLocation.getId();
	}

	// A location without an id is only valid as a single vehicle bookable as floating
	private boolean isFloatingLocation(ApiLocation apiLocation, List<Vehicle> vehicles) throws InvalidInstantiationException {
		// A null id with zero vehicles left after filtering, or with two vehicles, throws;
		// addLocations catches this and drops the location.
		if (apiLocation.getId() == null) {
			if (vehicles.size() == 1 && vehicles.get(0).isBookableAsFloating()) {
				return true;
			} else {
				throw new InvalidInstantiationException(apiLocation, "ApiFloatingLocation: not floating and id is null");
			}
		} else {
			return false;
		}
	}

	private void sortLocationsByDistance(List<Location> locations) {
		// Ascending by distance. Collections.sort is stable, so locations at equal distances keep
		// the order the API returned.
		Collections.sort(locations, (lhs, rhs) -> Float.compare(lhs.getDistanceInMeters(), rhs.getDistanceInMeters()));
	}

	private class SearchSubscriber extends BaseSubscriber {

		/**
		 * Kept so that the success event can carry the request it answers.
		 */
		private final SearchRequest searchRequest;

		SearchSubscriber(SearchRequest searchRequest) {
			this.searchRequest = searchRequest;
		}

		@Override
		protected void onSuccess(List<Location> locations) {
			post(new SearchSuccess(locations, searchRequest));
		}

		@Override
		protected SearchFailure createFailureEvent(String errorMessage) {
			return new SearchFailure(errorMessage);
		}
	}
}
