/*
 * Fetches all trips through the bridge service, converts them to Trip models and publishes a
 * TripsSuccess or TripsFailure on tripsNotifier, using the three-hour cache and
 * single-pending-request rule of BaseCachingProvider. The constructor subscribes to trip
 * cancellations and floating-ride events, both of which drop the cache, as do tripsChanged and a
 * TripsRequest that asks for it. onTripsRequest is the entry point: it may clear the cache and
 * then either replays the cached result or starts requestItems.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.bridge.ApiTrip;
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier;
import com.dranoza.dranoza.api.notifiers.TripsNotifier;
import com.dranoza.dranoza.api.repositories.Result;
import com.dranoza.dranoza.events.trip.FloatingRideEvent;
import com.dranoza.dranoza.events.trip.TripsEvent;
import com.dranoza.dranoza.events.trip.TripsRequest;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.Trip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import rx.Observable;

@Singleton
public class TripsProvider extends BaseCachingProvider<List<Trip>, TripsEvent.TripsSuccess> {

    private final CancelTripNotifier cancelTripNotifier;
    private final TripsNotifier tripsNotifier;
    private final FloatingRideNotifier floatingRideNotifier;

    @Inject TripsProvider(TimeHelper timeHelper, LogoutNotifier logoutNotifier,
                          CancelTripNotifier cancelTripNotifier, TripsNotifier tripsNotifier,
                          FloatingRideNotifier floatingRideNotifier) {
        // true limits the provider to one request in flight: without a fresh cache, another
        // onTripsRequest does nothing while one is pending.
        super(true, logoutNotifier);
        // Assigned here so timeHelper is set from construction on, before any member injection.
        this.timeHelper = timeHelper;
        this.cancelTripNotifier = cancelTripNotifier;
        this.tripsNotifier = tripsNotifier;
        this.floatingRideNotifier = floatingRideNotifier;

        // Registering in the constructor means each constructed instance listens from the start;
        // both handlers return Unit to match these collectors.
        this.cancelTripNotifier.collect(this::onTripCancelled);
        this.floatingRideNotifier.collect(this::handleFloatingEvent);
    }

    private Observable<List<Trip>> createTripsList(final List<ApiTrip> items) {
        List<Trip> trips = new ArrayList<>();
        for (ApiTrip apiTrip : items) {
            // A trip whose conversion returns null is left out, and one that throws is logged and
            // left out; the remaining trips still form the list, which may be empty.
            try {
                if (apiTrip.toModel(loggingHelper) != null) {
                    trips.add(apiTrip.toModel(loggingHelper));
                }
            } catch (Exception e) {
                loggingHelper.logException(e);
            }
        }
        return Observable.just(trips);
    }

    // MARK: - Event Handlers

    Unit handleFloatingEvent(FloatingRideEvent floatingRideEvent) {
        clearCache();
        return Unit.INSTANCE;
    }

    /**
     * Only a successful cancellation clears the cache; a failed one leaves the cached trips in
     * place.
     */
    Unit onTripCancelled(Result<?> cancelTripResult) {
        if (cancelTripResult instanceof Result.Success) {
            clearCache();
        }
        return Unit.INSTANCE;
    }

    public void onTripsRequest(TripsRequest tripsRequest) {
        // Clearing first makes handleRequest find no cached result and fetch, unless a request is
        // already pending.
        if (tripsRequest.shouldClearCache()) {
            clearCache();
        }
        handleRequest();
    }

    @Override protected void post(final TripsEvent.TripsSuccess result) {
        tripsNotifier.notify(result);
    }

    @Override protected void requestItems() {
        // Conversion runs inside the observable chain, so TripsSubscriber receives already mapped
        // Trip lists.
        makeRequest(BridgeObservablesKt.allTrips(getBridgeService()).flatMap(this::createTripsList), new TripsSubscriber());
    }

    public void tripsChanged() {
        clearCache();
    }

    public void tripsChanged(Trip trip) {
        clearCache();
    }

    private class TripsSubscriber extends BaseCachingSubscriber {

        @Override
        protected Object createFailureEvent(final String errorMessage) {
            return new TripsEvent.TripsFailure(errorMessage);
        }

        @Override protected TripsEvent.TripsSuccess createSuccessfulResult(final List<Trip> trips) {
            return new TripsEvent.TripsSuccess(trips);
        }

        /**
         * Failures go out on the same notifier as successes, so a listener receives either event
         * type.
         */
        @Override protected void postFailureEvent(final Throwable throwable) {
            tripsNotifier.notify((TripsEvent.TripsFailure) createFailureEvent(throwable));
        }

        @Override
        protected boolean shouldCacheResult(TripsEvent.TripsSuccess result) {
            return !result.hasOngoingLateReturn(timeHelper.getCurrentLocalDateTime());
        }
    }
}
