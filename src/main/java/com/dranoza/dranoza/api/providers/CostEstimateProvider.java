/*
 * Answers CostEstimateRequest events from the Otto bus by calling the bridge estimate endpoint. It
 * posts either a CostEstimateSuccess carrying the request's UUID or a CostEstimateFailure. Which
 * endpoint overload it calls depends on whether the request has a reservation id. The search id
 * from SearchTrackingHelper is sent in both cases.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiEstimate;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TextExtensionsKt;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Deprecated
@Singleton
public class CostEstimateProvider extends StatelessProvider<List<ApiEstimate>> {

    @Inject AccountRepository accountRepository;
    @Inject SearchTrackingHelper searchTrackingHelper;

    @Inject
    public CostEstimateProvider(Bus bus) {
        super(bus);
    }

    @Subscribe
    public void onRequest(CostEstimateRequest event) {
        Observable<List<ApiEstimate>> apiCostEstimateObservable = getObservable(event);
        // The request's UUID is handed to the subscriber so that listeners can match the success
        // event to the request that caused it.
        makeRequest(apiCostEstimateObservable, new Subscriber(event.getUuid()));
    }

    private Observable<List<ApiEstimate>> getObservable(CostEstimateRequest event) {
        // Without a reservation id, a fresh estimate is asked for using account, pool, selected
        // affiliate number and products. With one, the estimate is for that reservation and sends
        // no pool, affiliate or products.
        if(TextExtensionsKt.nullOrEmpty(event.getReservationId())) {
            return getBridgeService().getEstimate(
                    searchTrackingHelper.getSearchId(),
                    event.getStartTime(),
                    event.getEndTime(),
                    event.getAccountId(),
                    event.getPoolId(),
                    accountRepository.getSelectedAffiliateNumber(),
                    event.getProducts()
            );
        } else {
            return getBridgeService().getEstimate(
                    event.getReservationId(),
                    searchTrackingHelper.getSearchId(),
                    event.getStartTime(),
                    event.getEndTime(),
                    event.getAccountId()
            );
        }
    }

    /**
     * Turns the response list into one success event tagged with the request UUID, or into a
     * failure event.
     */
    private class Subscriber extends BaseProvider<List<ApiEstimate>>.BaseSubscriber {

        private final UUID uuid;

        private Subscriber(UUID uuid) {
            this.uuid = uuid;
        }

        @Override protected void onSuccess(List<ApiEstimate> apiEstimates) {
            try {
                // Only the first estimate is used. An empty list throws IndexOutOfBoundsException,
                // which is logged and turned into a CostEstimateFailure, so listeners still get an
                // event.
                ApiEstimate apiEstimate = apiEstimates.get(0);
                post(new CostEstimateSuccess(apiEstimate.toModel(), uuid));
            } catch (IndexOutOfBoundsException iobe) {
                loggingHelper.logException(iobe);
                post(new CostEstimateFailure());
            }
        }

        /**
         * The message is dropped; CostEstimateFailure carries no detail, whatever the cause.
         */
        @Override protected CostEstimateFailure createFailureEvent(String message) {
            return new CostEstimateFailure();
        }
    }
}
