/*
 * Listens on the Otto bus for vehicle availability requests and fetches availability through the
 * bridge service. It answers on the same bus with a success or failure event that carries the
 * original request. Each request gets its own Subscriber, so no response state is shared between
 * calls. The inner class turns a validated ApiVehicleAvailability into a VehicleAvailability model
 * and turns a validation failure into a logged failure event.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiVehicleAvailability;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess;
import com.dranoza.dranoza.model.VehicleAvailability;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VehicleAvailabilityProvider extends StatelessProvider<ApiVehicleAvailability> {

    /**
     * These fixed values are sent with every query as the two padding arguments after start and
     * end; no request can change them.
     */
    static final Integer AVAILABILITY_PADDING_BEFORE = 2;
    static final Integer AVAILABILITY_PADDING_AFTER = 24;

    @Inject
    VehicleAvailabilityProvider(Bus bus) {
        super(bus);
    }

    @Subscribe
    public void onRequest(final VehicleAvailabilityRequest request) {
        makeRequest(
            getBridgeService().getVehicleAvailability(
                request.vehicleId,
                request.accountId,
                request.start,
                request.end,
                AVAILABILITY_PADDING_BEFORE,
                AVAILABILITY_PADDING_AFTER
            ),
            new Subscriber(request)
        );
    }

    private class Subscriber extends BaseSubscriber {

        private final VehicleAvailabilityRequest request;

        private Subscriber(VehicleAvailabilityRequest request) {
            super();
            this.request = request;
        }

        @Override
        protected void onSuccess(ApiVehicleAvailability response) {
            // validate() runs before the model is built, so a malformed response becomes a failure
            // event instead of a success with bad data.
            try {
                response.validate();
                post(new VehicleAvailabilitySuccess(request, availabilityFrom(response)));
            } catch (InvalidInstantiationException e) {
                loggingHelper.logException(e);
                // The reason taken from the validation exception becomes the text of the failure
                // event, which still carries the original request.
                post(createFailureEvent(getReasonFromError(e)));
            }
        }

        @Override
        protected Object createFailureEvent(String reason) {
            return new VehicleAvailabilityFailure(request, reason);
        }

        private VehicleAvailability availabilityFrom(ApiVehicleAvailability response) {
            // Only the segments and the fee-free cancel date come from the response; the boolean
            // is fixed at false and the last argument is fixed at null.
            return new VehicleAvailability(
                response.availabilitySegments(),
                false,
                response.getCancelByDateWithoutFee(),
                null
            );
        }
    }
}
