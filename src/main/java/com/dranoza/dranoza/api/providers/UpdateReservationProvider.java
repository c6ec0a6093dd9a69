/*
 * Sends a reservation update to the bridge service for each UpdateReservationRequest posted on the
 * Otto bus and posts the result back. The handler builds the update body from the request and keys
 * the call by reservation id. UpdateReservationSubscriber turns the returned ApiTrip or error into
 * an UpdateReservationSuccess or an UpdateReservationFailure subtype.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiReservationUpdateBody;
import com.dranoza.dranoza.api.bridge.ApiTrip;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;
import com.dranoza.dranoza.events.update.UpdateReservationFailure;
import com.dranoza.dranoza.events.update.UpdateReservationFailure.GenericUpdateReservationFailure;
import com.dranoza.dranoza.events.update.UpdateReservationFailure.InvalidMemoUpdateReservationFailure;
import com.dranoza.dranoza.events.update.UpdateReservationRequest;
import com.dranoza.dranoza.events.update.UpdateReservationSuccess;
import com.dranoza.dranoza.model.Trip;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateReservationProvider extends StatelessProvider<ApiTrip> {

    @Inject
    UpdateReservationProvider(Bus bus) {
        super(bus);
    }

    @Subscribe
    public void onUpdateReservationRequest(final UpdateReservationRequest request) {
        ApiReservationUpdateBody apiRequest = new ApiReservationUpdateBody(request);

        makeRequest(
                getBridgeService().updateReservation(
                        request.getReservationId(),
                        apiRequest
                ),
                new UpdateReservationSubscriber()
        );
    }

    private class UpdateReservationSubscriber extends JsonApiSubscriber {

        @Override
        protected void onSuccess(ApiTrip reservation) {
            // Any exception from conversion is logged, yet a success event is still posted, in
            // that case carrying a null trip.
            Trip tripModel = null;
            try {
                tripModel = reservation.toModel(loggingHelper);
            } catch (Exception e) {
                loggingHelper.logException(e);
            }
            post(new UpdateReservationSuccess(tripModel));
        }

        @Override
        protected UpdateReservationFailure createJsonApiFailureEvent(JsonApiError error) {
            // Only memo errors get their own type; every other JSON API error becomes a generic
            // failure that uses the server detail as its message.
            if (MemoCheckerKt.isInvalidMemoError(error)) {
                return new InvalidMemoUpdateReservationFailure(error.getDetail());
            } else {
                return new GenericUpdateReservationFailure(error.getDetail());
            }
        }

        @Override
        protected UpdateReservationFailure createFailureEvent(String message) {
            // Failures that are not JSON API errors share the generic type and use the message the
            // base subscriber passes in.
            return new GenericUpdateReservationFailure(message);
        }
    }
}
