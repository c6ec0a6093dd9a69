/*
 * Creates a reservation through the bridge REST service and turns the call's outcome into a
 * ReservationCreateResult. The request goes out with the search id and search date-time from
 * searchTrackingHelper and the account's selected affiliate number. A successful call is built
 * into a Trip, after which the trips provider is told trips changed and the search repository
 * cache is cleared. Network errors get a fixed result. Other failures pass through
 * toReservationCreateResult and are then narrowed by toCreateResult.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiReservationRequestBody
import com.dranoza.dranoza.api.providers.TripsProvider
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReservationCreateRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val loggingHelper: LoggingHelper,
        private val resourceHelper: ResourceHelper,
        private val accountRepository: AccountRepository,
        private val searchTrackingHelper: SearchTrackingHelper,
        private val tripsProvider: TripsProvider,
        private val searchRepository: SearchRepository
) {

    /**
     * The when covers the three CallResult cases with no else branch, so each call outcome maps to
     * exactly one ReservationCreateResult.
     */
    suspend fun createReservation(request: CreateReservationRequest): ReservationCreateResult {
        val service = restAdapterHelper.bridgeRestService
        // The request is copied with searchDateTime replaced by the tracking helper's value, so
        // any searchDateTime the caller set is not sent.
        return when (val result = service.createReservation(
                searchTrackingHelper.searchId,
                accountRepository.selectedAffiliateNumber,
                ApiReservationRequestBody(
                    request.copy(searchDateTime = searchTrackingHelper.searchDateTime)
                )
        )) {
            is CallResult.Success -> {
                // A null body and a null toModel result both leave trip null, which sends the
                // response to the failure branch below.
                val trip = result.data?.toModel(loggingHelper)
                if (trip != null) {
                    // These side effects run only once a trip has been built, so an empty or
                    // failed response leaves trips and the search cache untouched.
                    tripsProvider.tripsChanged()
                    searchRepository.clearCache()
                    ReservationCreateResult.Success(trip)
                } else {
                    // Status 0 and code "UNDEFINED" mark a successful response that carried no
                    // usable trip, paired with the generic failure message.
                    ReservationCreateResult.Failure(0, "UNDEFINED", resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.NetworkError -> {
                val message = resourceHelper.getString(R.string.connect_failure_message)
                // Network errors skip the failure mapping and always report status 502 with the
                // connect-failure string.
                ReservationCreateResult.NetworkFailure(502, "Network error", message)
            }
            is CallResult.Failure -> result.toReservationCreateResult(resourceHelper).toCreateResult()
        }
    }

    /**
     * The failure rules are shared with ReservationRepository, which reports them as
     * ReservationResult; this repository's callers take ReservationCreateResult. Failures this type
     * has no case for (Sift block, too long a reservation) become a plain Failure, with the generic
     * message when they carry no reason.
     */
    private fun ReservationResult.toCreateResult(): ReservationCreateResult = when (this) {
        is ReservationResult.Success -> ReservationCreateResult.Success(trip)
        is ReservationResult.InvalidMemoError -> ReservationCreateResult.InvalidMemoError(status, code, reason)
        is ReservationResult.PaidHoldRequiredError -> ReservationCreateResult.PaidHoldRequiredError(status, code, reason)
        is ReservationResult.PreAuthorizationFailure -> ReservationCreateResult.PreAuthorizationFailure(status, code, reason)
        is ReservationResult.NoPaymentMethodFailure -> ReservationCreateResult.NoPaymentMethodFailure(status, code, reason)
        is ReservationResult.CardExpiredFailure -> ReservationCreateResult.CardExpiredFailure(status, code, reason)
        is ReservationResult.NetworkFailure -> ReservationCreateResult.NetworkFailure(status, code, reason)
        is ReservationResult.MemberShipPauseFailure -> ReservationCreateResult.MemberShipPauseFailure(status, code, reason)
        is ReservationResult.Failure -> ReservationCreateResult.Failure(status, code, reason)
        else -> ReservationCreateResult.Failure(status, code, reason ?: resourceHelper.getGenericFailureMessage())
    }
}
