/*
 * Creates a reservation on the bridge service for each CreateReservationRequest posted on the Otto
 * bus and reports the outcome back on the bus. The handler tags the call with the current search
 * id and the selected affiliate number, then passes it to makeRequest with a
 * CreateReservationSubscriber that remembers the request. That subscriber converts the returned
 * ApiTrip to a model for CreateReservationSuccess, or maps JSON API errors to specific
 * CreateReservationError subtypes.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiReservationRequestBody;
import com.dranoza.dranoza.api.bridge.ApiTrip;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.rest.GenericFailure;
import com.dranoza.dranoza.events.create.CreateReservationError;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationCardExpiredFailure;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationGeneralFailure;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationInvalidAuthorizationError;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationInvalidMemoError;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationPaidHoldRequiredError;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationPreAuthorizationFailure;
import com.dranoza.dranoza.events.create.CreateReservationRequest;
import com.dranoza.dranoza.events.create.CreateReservationSuccess;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TextExtensionsKt;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReservationCreateProvider extends StatelessProvider<ApiTrip> {

    @Inject
    SearchTrackingHelper searchTrackingHelper;

    @Inject
    AccountRepository accountRepository;

    @Inject
    ReservationCreateProvider(Bus bus) {
        super(bus);
    }

    @Subscribe
    public void onCreateReservationRequest(final CreateReservationRequest request) {
        ApiReservationRequestBody apiRequest = new ApiReservationRequestBody(request);
        // The search id is read when each event arrives rather than stored, so every reservation
        // carries whatever id the helper holds at that moment.
        String searchId = searchTrackingHelper.getSearchId();

        makeRequest(
                getBridgeService().createReservation(
                        searchId,
                        accountRepository.getSelectedAffiliateNumber(),
                        apiRequest
                ),
                new CreateReservationSubscriber(request)
        );
    }

    private class CreateReservationSubscriber extends JsonApiSubscriber {
        /**
         * Kept so that the success event can pair the new trip with the request that caused it.
         */
        private final CreateReservationRequest request;

        private CreateReservationSubscriber(CreateReservationRequest request) {
            this.request = request;
        }

        @Override
        protected void onSuccess(ApiTrip casperReservation) {
            try {
                // A trip that fails model conversion is logged and reported as a general failure
                // with the generic message instead of as a success.
                post(new CreateReservationSuccess(casperReservation.toModel(loggingHelper), request));
            } catch (InvalidInstantiationException e) {
                loggingHelper.logException(e);
                post(new CreateReservationGeneralFailure(getString(GenericFailure.getGenericFailureMessageId())));
            }
        }

        @Override
        protected CreateReservationGeneralFailure createFailureEvent(String message) {
            return new CreateReservationGeneralFailure(message);
        }

        @Override
        protected CreateReservationError createJsonApiFailureEvent(JsonApiError error) {
            // The checks run in a fixed order and the first match wins. Invalid token is tested
            // before the memo, paid-hold, pre-authorization and card checks, so an error matching
            // several of them becomes an authorization error.
            if (error.isInvalidToken()) {
                return CreateReservationInvalidAuthorizationError.INSTANCE;
            } else if (MemoCheckerKt.isInvalidMemoError(error)) {
                return new CreateReservationInvalidMemoError(error.getDetail());
            } else if (PaidHoldRequiredCheckerKt.isPaidHoldRequiredError(error)) {
                return new CreateReservationPaidHoldRequiredError(error.getDetail());
            } else if (error.isPreAuthFailure()) {
                return CreateReservationPreAuthorizationFailure.INSTANCE;
            } else if (error.isCardFailure()) {
                return CreateReservationCardExpiredFailure.INSTANCE;
            }

            // Fallback for unmatched errors: use the server detail if it is non-empty, otherwise
            // the localized reservation-failed text. For example, an empty detail yields that
            // text.
            String message = TextExtensionsKt.isNotEmpty(error.getDetail())
                    ? error.getDetail()
                    : getString(R.string.reservation_creation_failed_message);
            return new CreateReservationGeneralFailure(message);
        }
    }
}
