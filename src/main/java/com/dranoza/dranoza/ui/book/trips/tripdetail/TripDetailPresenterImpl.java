/*
 * Holds the trip shown on the detail screen and publishes its view state through LiveData,
 * rebuilding it with TripDetailConverter whenever the trip or a geocoded location name changes.
 * For floating trips it starts reverse geocoding of the start and end positions, and each answer
 * stores its name and republishes the state. Clicks are tracked, then turned into live actions for
 * the view (drive, open a location, parking rules) or into navigation requests for editing and
 * cancelling, whose results can replace the trip or close the screen. initialize must run before
 * the pick-up, drop-off, edit and cancel handlers, since they read the trip.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ReverseGeocodingHelper;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.SerializableOptional;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.model.TripLocation;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.mvp.BasePresenter;
import com.dranoza.dranoza.ui.mvp.BasePresenterTools;
import com.dranoza.dranoza.ui.mvp.livedata.LiveAction;
import com.dranoza.dranoza.ui.mvp.livedata.LiveActionWithValue;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

import javax.inject.Inject;

public class TripDetailPresenterImpl extends BasePresenter implements TripDetailPresenter {

    private final MutableLiveData<TripDetailViewState> viewState = new MutableLiveData<>();
    private final LiveAction actionGoToDrive = new LiveAction();
    private final LiveActionWithValue<TripLocation> actionGoToLocation = new LiveActionWithValue<>();
    /**
     * Geocoded names for the current trip. They are reset to empty whenever a new trip is set, so
     * a previous trip's names are never shown.
     */
    private Optional<String> pickUpLocation = Optional.empty();
    private Optional<String> dropOffLocation = Optional.empty();
    private final LiveAction actionGoToParkingRules = new LiveAction();
    private final ReverseGeocodingHelper reverseGeocoder;
    private final TripDetailConverter converter;
    private Trip trip;
    private final FormatHelper formatHelper;

    @Inject
    TripDetailPresenterImpl(
            ReverseGeocodingHelper reverseGeocoder,
            TripDetailConverter converter,
            BasePresenterTools tools,
            FormatHelper formatHelper
    ) {
        super(tools);
        this.reverseGeocoder = reverseGeocoder;
        this.converter = converter;
        this.formatHelper = formatHelper;
    }

    @Override
    public LiveData<TripDetailViewState> viewState() {
        return viewState;
    }

    @Override
    public LiveAction actionGoToDrive() {
        return actionGoToDrive;
    }

    @Override
    public LiveActionWithValue<TripLocation> actionGoToLocation() {
        return actionGoToLocation;
    }

    @Override
    public LiveAction actionShowParkingRules() {
        return actionGoToParkingRules;
    }

    @Override
    public void initialize(Trip trip) {
        // Every call, including one after an edit result, sends another details-viewed tracking
        // event.
        setTrip(trip);
        trackViewDetails();
    }

    @Override
    public void onClickBackToDrive() {
        track(Tracker.TrackingContext.FLEX_TRIP_DETAILS, Tracker.TrackableAction.DRIVE_ACTION);
        actionGoToDrive.call();
    }

    @Override
    public void onClickPickup() {
        track(Tracker.TrackingContext.FLEX_TRIP_DETAILS, Tracker.TrackableAction.PICK_UP_ACTION);
        // If the start location has no position, nothing opens, but the tap is still tracked.
        if (canShowPickupLocationDetails()) {
            actionGoToLocation.setValue(trip.startLocation());
        }
    }

    @Override
    public void onClickDropOff() {
        track(Tracker.TrackingContext.FLEX_TRIP_DETAILS, Tracker.TrackableAction.DROP_OFF_ACTION);

        // Show the drop-off location when it has a position; otherwise, for a floating trip,
        // show the parking rules instead
        if (canShowDropOffLocationDetails()) {
            actionGoToLocation.setValue(trip.endLocation());
        } else if (trip.isFloating()) {
            actionGoToParkingRules.call();
        }
    }

    @Override
    public void onClickEdit() {
        doNavigationRequest(new EditTripNavigationRequest(trip, "My Trips"));
    }

    @Override
    public void onClickCancel() {
        doNavigationRequest(new CancelTripNavigationRequest(trip));
    }

    @Override
    public boolean onNavigationResult(int requestCode, int resultCode, Bundle extras) {
        // -1 is Activity.RESULT_OK; for this request code the screen simply closes.
        if (requestCode == 1201 && resultCode == -1) {
            finish();
            return true;
        }
        if (requestCode == 1200 && resultCode == -1) {
            // An updated trip in the result replaces the current one and restarts geocoding; if
            // none comes back, the screen closes.
            Trip updatedTrip = (Trip) extras.getSerializable("RESERVATION_TRIP_EXTRA");
            if (updatedTrip != null) {
                initialize(updatedTrip);
            } else {
                finish();
            }
            return true;
        }

        // Any other request code or result is reported back as not handled.
        return false;
    }

    private boolean canShowPickupLocationDetails() {
        // True only when the location has a non-null position.
        return Optional.ofNullable(trip.startLocation().getPosition()).isPresent();
    }

    private boolean canShowDropOffLocationDetails() {
        return Optional.ofNullable(trip.endLocation().getPosition()).isPresent();
    }

    private void trackViewDetails() {
        List<EventAttribute> attrs = new ArrayList<>();
        addCoreTripTrackingAttributes(attrs);
        // Status and service type follow the shared vehicle and cost attributes in the list passed
        // to the tracker.
        attrs.add(new EventAttribute("Reservation Status", trip.status()));
        attrs.add(new EventAttribute("Trip Type", trip.vehicle().getServiceType().getTrackableName()));
        track(Tracker.TrackingContext.TRIP_DETAILS, Tracker.TrackableAction.TRIP_DETAILS_VIEWED, attrs);
    }

    private void addCoreTripTrackingAttributes(List<EventAttribute> attrs) {
        attrs.add(new EventAttribute("Vehicle Make", trip.vehicle().getMake()));
        attrs.add(new EventAttribute("Vehicle Model", trip.vehicle().getModel()));
        attrs.add(new EventAttribute("Vehicle Nickname", trip.vehicle().getName()));
        attrs.add(new EventAttribute("Reservation Cost", formatHelper.getFormattedCost(trip.cost())));
    }

    private void updateView() {
        // Uses the names that have arrived so far; absent ones fall back to the converter's
        // default text.
        TripDetailViewState state = converter.convert(trip, pickUpLocation, dropOffLocation);
        viewState.setValue(state);
    }

    /**
     * Names are cleared before geocoding starts, and the first state is published at once with
     * fallbacks; each geocode answer then updates it.
     */
    private void setTrip(Trip trip) {
        this.trip = trip;
        pickUpLocation = Optional.empty();
        dropOffLocation = Optional.empty();
        reverseGeocodeLocations(trip);
        updateView();
    }

    private void reverseGeocodeLocations(Trip trip) {
        // Non-floating trips show their stored addresses, so they are not geocoded.
        if (!trip.isFloating()) {
            return;
        }

        // Each callback writes only its own field and rebuilds from both, so the two answers may
        // arrive in either order.
        reverseGeocode(trip.startPosition(), pickUpLocation -> {
            this.pickUpLocation = pickUpLocation;
            updateView();
        });
        reverseGeocode(trip.endPosition(), dropOffLocation -> {
            this.dropOffLocation = dropOffLocation;
            updateView();
        });
    }

    private void reverseGeocode(
            SerializableOptional<GeoPosition> geoPosition,
            ReverseGeocodingHelper.ReverseGeocodeListener listener
    ) {
        // An absent position skips the lookup and leaves that name empty. The handle returned by
        // the geocoder is passed to manage in the base presenter.
        geoPosition.toOptional().ifPresent(position ->
            manage(reverseGeocoder.reverseGeocode(position, listener))
        );
    }
}
