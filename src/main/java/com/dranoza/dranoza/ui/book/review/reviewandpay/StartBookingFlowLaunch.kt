/*
 * Runs the booking use case for a pre-booking request in viewModelScope and routes each emitted
 * event through BookingEventCollector back to the ViewModel. onFinally runs once collection ends
 * or fails.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewAndPayViewModel.startBookingFlowLaunch(
    request: PreBookingRequest,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
    try {
        bookingUseCase.book(request, driver?.homeCountryIso!!, costEstimate, details)
            .collect(BookingEventCollector(this@startBookingFlowLaunch))

    } catch (t: Throwable) {
        // Failures are only passed to onError, never rethrown
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
    }
}
