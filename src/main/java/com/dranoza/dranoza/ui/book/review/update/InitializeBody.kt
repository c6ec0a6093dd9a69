/*
 * Prepares the update screen for a trip by loading missing details, costs, insurance flow and GPay
 * availability in order.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.model.Trip

internal suspend fun UpdateReservationViewModel.initializeBody(trip: Trip, OnError: ((Throwable) -> Unit)?, OnFinally: (() -> Unit)?) {
try {
        // Details are fetched only when the order has no payment items; any exception skips every
        // later step.
        if (trip.order.paymentItems.isEmpty()) {
            getTripDetail(trip)
        }
        requestCostEstimate(selectedStart, selectedEnd)
        initializeInsurancePurchaseFlow()
        checkGPayAvailability(selectedAccount)
    } catch (ex: Throwable) {
        OnError?.invoke(ex)
    } finally {
        OnFinally?.invoke()
    }
}
