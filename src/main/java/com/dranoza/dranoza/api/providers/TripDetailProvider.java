/*
 * Fetches one reservation's trip details from the bridge service when a TripDetailRequest appears
 * on the Otto bus, then posts a TripDetailSuccess or TripDetailFailure back. The request uses the
 * reservation id and the device id. The returned list is reduced to a single Trip before the
 * subscriber sees it.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiTrip;
import com.dranoza.dranoza.events.trip.TripDetailEvent.TripDetailFailure;
import com.dranoza.dranoza.events.trip.TripDetailRequest;
import com.dranoza.dranoza.events.trip.TripDetailEvent.TripDetailSuccess;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class TripDetailProvider extends StatelessProvider<Trip> {

    private final RegistrationCredentialsHelper registrationCredentialsHelper;

    @Inject
    public TripDetailProvider(Bus bus, RegistrationCredentialsHelper registrationCredentialsHelper) {
        super(bus);
        this.registrationCredentialsHelper = registrationCredentialsHelper;
    }

    @Subscribe
    public void onTripDetailRequest(TripDetailRequest event) {
        Observable<Trip> response = getBridgeService()
                .getTripDetail(event.getReservationId(), registrationCredentialsHelper.getDeviceId())
                .map(this::getFirstTrip);

        makeRequest(response, new TripDetailSubscriber());
    }

    /**
     * Returns null instead of failing the stream when the list does not hold exactly one trip or
     * when conversion throws. For example, a list of two trips is logged, and the subscriber then
     * posts TripDetailSuccess carrying null.
     */
    private Trip getFirstTrip(List<ApiTrip> casperTrips) {
        Trip trip = null;
        try {
            if (casperTrips.size() != 1) {
                loggingHelper.logException(new RuntimeException("Unexpected response for trip details"));
            } else {
                trip = casperTrips.get(0).toModel(loggingHelper);
            }
        } catch (InvalidInstantiationException e) {
            loggingHelper.logException(e);
        }
        return trip;
    }

    /**
     * Unlike the other subscribers here, this one extends BaseSubscriber and overrides only
     * createFailureEvent for errors.
     */
    private class TripDetailSubscriber extends BaseSubscriber {
        @Override
        protected void onSuccess(Trip trip) {
            post(new TripDetailSuccess(trip));
        }

        @Override
        protected Object createFailureEvent(String message) {
            return new TripDetailFailure(message);
        }
    }
}
