package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiTrip;
import com.dranoza.dranoza.events.trip.CurrentTripFailure;
import com.dranoza.dranoza.events.trip.CurrentTripRequest;
import com.dranoza.dranoza.events.trip.CurrentTripSuccess;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, its inProgress flag is shared by everyone posting CurrentTripRequest, so at most
 * one request runs at a time.
 */
@Singleton
public class CurrentTripProvider extends BaseProvider<Trip> {

    private final RegistrationCredentialsHelper registrationCredentialsHelper;
    /* Set while a current trip request is running, so overlapping requests are ignored */
    private boolean inProgress;

    @Inject CurrentTripProvider(
            Bus bus,
            RegistrationCredentialsHelper registrationCredentialsHelper) {

        super(bus);
        this.registrationCredentialsHelper = registrationCredentialsHelper;
    }

    @Subscribe
    public void onCurrentTripRequest(CurrentTripRequest currentTripRequest){
        if (inProgress) {
            /* Another request is still running; this one is dropped */
            return;
        }
        // Set before the call starts and cleared only in afterResponse or clearState. If neither
        // runs, every later request is dropped.
        inProgress = true;
        makeRequest(
                getBridgeService().getCurrentTrip(registrationCredentialsHelper.getDeviceId())
                        .map(this::getFirstTrip),
                new Subscriber());
    }

    @Override protected void clearState() {
        inProgress = false;
    }

    /**
     * Returns null when the list is empty, so the value passed on as the trip is null. If the
     * first trip cannot be converted, the error is passed on instead.
     */
    private Trip getFirstTrip(List<ApiTrip> apiResponse) {
        if (!apiResponse.isEmpty()) {
            try {
                ApiTrip firstListItem = apiResponse.get(0);
                return firstListItem.toModel(loggingHelper);
            } catch (InvalidInstantiationException e) {
                loggingHelper.logException(e);
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    private class Subscriber extends BaseProvider<Trip>.JsonApiSubscriber {
        @Override protected void afterResponse() {
            // The base handling runs before the flag is cleared.
            super.afterResponse();
            inProgress = false;
        }

        @Override protected void onSuccess(Trip trip) {
            post(new CurrentTripSuccess(trip));
        }

        @Override protected Object createFailureEvent(String message) {
            return new CurrentTripFailure(message);
        }
    }
}
