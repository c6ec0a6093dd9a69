/*
 * Runs the reserve-and-pay flow for a trip: a pre-booking is created on the server, then it is
 * either promoted to a reservation at once or sent to an Adyen payment-method lookup, after which
 * promoteReservation completes it. The pending booking id, products and estimate are kept in
 * promoteData between those steps. Each failed payment lookup or promotion deletes the pre-booking
 * through deleteCanceledReservation, which also clears that state. Callers receive BookingEvent
 * values from cold flows, and each step records a tracking event. Because the class is a
 * singleton, every caller of the instance shares promoteData.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.bridge.ApiPreBookingRequest
import com.dranoza.dranoza.api.bridge.ApiPromoteReservationRequest
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.adyen.AdyenHelper
import com.dranoza.dranoza.api.repositories.adyen.BookingData
import com.dranoza.dranoza.api.repositories.adyen.PaymentMethodRequest
import com.dranoza.dranoza.api.repositories.adyen.PreAuth
import com.dranoza.dranoza.api.repositories.adyen.StoredPaymentMethodsRequest
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.PaymentType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.googleBillingOption
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.TrackingAttributesHelper
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.adyen.AdyenUseCase
import com.dranoza.dranoza.ui.account.adyen.PaymentsMethodsResponse
import com.dranoza.dranoza.ui.book.review.reviewandpay.BookingEvent.LoadingEvent
import com.dranoza.dranoza.ui.book.review.reviewandpay.BookingEvent.ReservationEvent
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class BookingUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository,
    internal val adyenHelper: AdyenHelper,
    private val accountRepository: AccountRepository,
    private val adyenUseCase: AdyenUseCase,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val trackingAttributesHelper: TrackingAttributesHelper,
    internal val tracker: Tracker,
    private val geocodeRepository: ReverseGeocodeRepository
) {
    /**
     * Set by book once a pre-booking succeeds, and cleared by a successful promotion or by
     * deletion. Null means no booking is pending: promoteReservation then returns null and
     * deleteCanceledReservation does nothing.
     */
    var promoteData: PromoteReservationData? = null

    /**
     * Holds what is needed to promote the pending pre-booking later, so book does not have to run
     * again after the payment step.
     */
    data class PromoteReservationData(
        val bookingId: String,
        val estimate: Estimate,
        val products: List<String> = listOf()
    )

    /**
     * Builds the reservation tracking attributes and adds the outcome to them; insurance is always
     * passed as null.
     */
    internal fun getAttributes(
        trip: Trip?,
        details: SearchSelectionDetails,
        costEstimate: Estimate,
        result: ReservationResult
    ): HashMap<String, Any?> =
        trackingAttributesHelper.getReservationAttributes(
            trip = trip,
            selectionDetails = details,
            costEstimate = costEstimate,
            insurance = null
        ).apply {
            put("Success", result is ReservationResult.Success)
            /**
             * Empty on success; on any other result it is result.code, or empty when that code is
             * null.
             */
            put("Error Code", if (result !is ReservationResult.Success) result.code ?: "" else "")
        }

    /*
   * Booking context for Adyen, based on the vehicle's address
   * */
    internal fun getBookingData(trip: Trip, bookingId: String): BookingData {
        // The address is looked up only when the trip has a start position; otherwise city, state
        // and country stay null.
        val vehicleAddress = trip.startPosition()?.let { geocodeRepository.vehicleAddress(it) }
        return BookingData(
            bookingId = bookingId,
            name = accountRepository.selectedAccount.name,
            city = vehicleAddress?.city,
            state = vehicleAddress?.state,
            country = vehicleAddress?.country,
            locationId = trip.startLocation.id,
            pickupDate = trip.startTime.toString(),
            returnDate = trip.endTime.toString()
        )
    }

    /**
     * Chooses Google Pay when billingOption equals googleBillingOption, and a stored-method lookup
     * for any other option.
     */
    internal fun pay(
        billingOption: BillingOption,
        countryIso: String,
        currencyIso: String
    ): Flow<BookingEvent> =
        flow {
            val paymentResultEvent = if (billingOption == googleBillingOption) {
                payWithGoogle(countryIso = countryIso, currencyIso = currencyIso)
            } else {
                payWithStoredPaymentMethod(
                    billingOption = billingOption,
                    countryIso = countryIso
                )
            }
            // A non-Success response deletes the pending pre-booking, so a failed lookup does not
            // leave the booking held on the server.
            if (paymentResultEvent !is PaymentsMethodsResponse.Success) {
                deleteCanceledReservation()
            }
            // The response is emitted even on failure so the caller can react to it.
            emit(BookingEvent.PaymentResultEvent(data = paymentResultEvent))
        }

    /**
     * Sends chargeType "BOOKING" together with the currency; the stored-method lookup below sends
     * no currency.
     */
    internal suspend fun payWithGoogle(
        countryIso: String,
        currencyIso: String
    ): PaymentsMethodsResponse =
        adyenUseCase.getGooglePayPaymentMethod(
            PaymentMethodRequest(
                countryIso = countryIso,
                chargeType = "BOOKING",
                currencyIso = currencyIso
            )
        )

    /**
     * Identifies the stored method by the billing option's processor reference and token.
     */
    internal suspend fun payWithStoredPaymentMethod(
        billingOption: BillingOption,
        countryIso: String
    ) =
        adyenUseCase.getAdyenStoredPaymentMethods(
            StoredPaymentMethodsRequest(
                countryIso = countryIso,
                processorReference = billingOption.processorReference,
                processorToken = billingOption.processorToken
            )
        )

    /**
     * Payment methods the member can add to [account]'s billing option, for the drop-in opened when
     * a booking fails for want of a payment method.
     */
    suspend fun getPaymentsMethodsResponse(account: DriverAccount, homeCountryIso: String): PaymentsMethodsResponse =
        adyenUseCase.getAdyenPaymentMethods(
            AdyenPaymentMethodNavigationRequest(
                billingOption = account.selectedBillingOption,
                trackingSourceAttribute = EventAttribute.Attribute.RESERVE_SOURCE,
                homeCountryIso = homeCountryIso
            )
        )

    /**
     * Cold flow that emits exactly one result, and only once it is collected. The request carries
     * the device id, the selected account id and the affiliate number.
     */
    private fun preBooking(request: PreBookingRequest): Flow<ReservationResult> = flow {
        val apiPreBookingRequest = ApiPreBookingRequest.fromPreBookingRequest(
            request,
            registrationCredentialsHelper.getDeviceId(),
            accountRepository.selectedAccountId,
            accountRepository.selectedAffiliateNumber
        )
        val result = reservationRepository.preBookReservation(
            apiPreBookingRequest
        )
        emit(result)
    }

    /**
     * Promotes a pre-booking to a reservation, clears or deletes the pending state depending on
     * the result, and tracks PRE_BOOKING_PROMOTED.
     */
    @Suppress("LongParameterList")
    private suspend fun requestPromoteReservation(
        selectedAccount: DriverAccount,
        preAuth: PreAuth? = null,
        adyenUsage: AdyenUsage? = null,
        estimate: Estimate,
        bookingId: String,
        products: List<String> = listOf(),
        details: SearchSelectionDetails,
        selectedOptionId: String? = null
    ): ReservationEvent {
        val coupon = estimate.coupon
        val selectedBillingOption = selectedAccount.selectedBillingOption
        // Uses the account's billing option id only for STORED_PAYMENT_BOOKING; otherwise uses
        // selectedOptionId. promoteReservation never passes selectedOptionId, so on that path it
        // is null.
        val referenceId =
            if (adyenUsage != null && adyenUsage == AdyenUsage.STORED_PAYMENT_BOOKING) {
                selectedBillingOption.accountBillingOptionId
            } else {
                selectedOptionId
            }
        val apiPromoteReservationRequest =
            ApiPromoteReservationRequest(
                bookingId = bookingId,
                accountNumber = accountRepository.selectedAccountId,
                estimateId = estimate.estimateId.orEmpty(),
                products = products,
                promoSessionId =
                if (coupon != null && coupon.isValid) {
                    coupon.promoSessionId
                } else {
                    null
                },
                creditCardId = referenceId,
                paymentWalletType = if (selectedBillingOption == googleBillingOption) PaymentType.GOOGLE_PAY.value else PaymentType.CREDIT_CARD.value,
                preAuth = preAuth
            )

        val result =
            reservationRepository.promoteReservation(apiPromoteReservationRequest)
        var trip: Trip? = null
        // Success clears promoteData so a later deleteCanceledReservation cannot remove the
        // reservation that was just promoted; any other result deletes the pre-booking.
        when (result) {
            is ReservationResult.Success -> {
                trip = result.trip
                promoteData = null
            }

            else -> deleteCanceledReservation()
        }
        // trip stays null on failure, so the attributes then carry no trip.
        val attrs = getAttributes(trip, details, estimate, result)
        attrs["Payment Wallet Type"] = apiPromoteReservationRequest.paymentWalletType.toString()
        tracker.track(Tracker.TrackableAction.PRE_BOOKING_PROMOTED, attrs)

        return ReservationEvent(result)
    }

    /**
     * As a side effect it stores the vehicle id in adyenHelper.referenceId. It then reads the
     * selected account again, and that read can differ from the one taken at the start of book.
     */
    internal suspend fun retrieveSelectedBillingOption(trip: Trip): BillingOption {
        adyenHelper.referenceId = trip.vehicle.id
        return accountRepository.getSelectedAccount().selectedBillingOption
    }

    /**
     * Records the deletion with its outcome; the error code is empty on success, errorCode or
     * empty on Failure, and a fixed text on network failure.
     */
    private fun trackPreBookingDeleted(id: String, result: Result<*>) {
        val isSuccess = result is Result.Success
        tracker.track(
            Tracker.TrackableAction.PRE_BOOKING_DELETED,
            mutableListOf<EventAttribute>().apply {
                add(EventAttribute("Reservation ID", id))
                add(EventAttribute("Success", isSuccess))
                add(
                    EventAttribute(
                        "Error Code",
                        when (result) {
                            is Result.Success<*> -> ""
                            is Result.Failure -> result.errorCode ?: ""
                            is Result.NetworkFailure -> "Network error"
                        }
                    )
                )
            }
        )
    }

    /**
     * Pre-books the reservation and then either starts the payment lookup or promotes directly,
     * emitting LoadingEvent first and then the result events.
     */
    fun book(
        request: PreBookingRequest,
        countryIso: String,
        estimate: Estimate,
        details: SearchSelectionDetails
    ): Flow<BookingEvent> =
        flow {
            // The account is read once here and used for every later decision in this flow.
            val selectedAccount = accountRepository.getSelectedAccount()
            emit(LoadingEvent)

            var trip: Trip? = null
            preBooking(request).collect { result ->
                when (result) {
                    is ReservationResult.Success -> {
                        // The currency is empty when the estimate has none.
                        val currencyIso = estimate.dueCost.currencyIso.orEmpty()
                        val bookingId = result.trip.reservationId
                        val products = request.products.orEmpty()
                        trip = result.trip
                        val isZeroTotalCost = estimate.isZeroTotalCost
                        // The payment lookup runs only for an owner or admin on a pre-billed
                        // account with a nonzero total. For example, a zero-total estimate goes
                        // straight to promotion, even for an owner.
                        val shouldBrowsePaymentMethods =
                            selectedAccount.isOwnerOrAdmin &&
                                !selectedAccount.isNotPreBilled &&
                                !isZeroTotalCost
                        val selectedBillingOption = selectedAccount.selectedBillingOption
                        // The billing option id is sent only for a zero-cost booking on a
                        // non-Google option. For example, zero cost with Google Pay gives null,
                        // and a nonzero cost always gives null.
                        val referenceId =
                            if (selectedBillingOption != googleBillingOption && isZeroTotalCost) {
                                selectedBillingOption.accountBillingOptionId
                            } else {
                                null
                            }
                        // Saved before branching so that pay's failure path and a later
                        // promoteReservation can find the booking.
                        promoteData =
                            PromoteReservationData(
                                bookingId = bookingId,
                                products = products,
                                estimate = estimate
                            )
                        if (shouldBrowsePaymentMethods) {
                            // Booking context is set before pay starts the Adyen lookup.
                            adyenHelper.bookingData = getBookingData(result.trip, bookingId)
                            val selectedBillingOption =
                                retrieveSelectedBillingOption(result.trip)
                            // The booking is not promoted in this branch; promoteReservation must
                            // be called after the payment step, and it reads promoteData.
                            pay(
                                billingOption = selectedBillingOption,
                                countryIso = countryIso,
                                currencyIso = currencyIso
                            ).collect {
                                emit(it)
                            }
                        } else {
                            val event = requestPromoteReservation(
                                selectedAccount = selectedAccount,
                                estimate = estimate,
                                bookingId = bookingId,
                                products = products,
                                details = details,
                                selectedOptionId = referenceId
                            )
                            emit(event)
                        }
                    }
                    else -> emit(ReservationEvent(result))
                }

                // Tracked after each result, success or failure. trip is still null when
                // pre-booking failed.
                tracker.track(
                    Tracker.TrackableAction.PRE_BOOKING_CREATED,
                    getAttributes(trip, details, estimate, result)
                )
            }
        }

    /**
     * Deletes only when a booking is pending. It clears promoteData whatever the delete result is,
     * then tracks the attempt.
     */
    suspend fun deleteCanceledReservation() {
        promoteData?.bookingId?.let {
            val result = reservationRepository.deletePreBookingReservation(it)
            promoteData = null
            trackPreBookingDeleted(it, result)
        }
    }

    /**
     * Returns null when nothing is pending; otherwise it promotes with the saved booking id,
     * products and estimate.
     */
    suspend fun promoteReservation(
        selectedAccount: DriverAccount,
        preAuth: PreAuth? = null,
        adyenUsage: AdyenUsage? = null,
        details: SearchSelectionDetails
    ): ReservationEvent? {
        return promoteData?.run {
            requestPromoteReservation(
                selectedAccount = selectedAccount,
                preAuth = preAuth,
                adyenUsage = adyenUsage,
                bookingId = bookingId,
                products = products,
                estimate = estimate,
                details = details
            )
        }
    }
}
