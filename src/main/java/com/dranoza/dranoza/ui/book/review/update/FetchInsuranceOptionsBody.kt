/*
 * Requests insurance options for the current trip from the rates repository and hands them to
 * handleInsuranceResult, reporting any thrown error to OnError.
 */
package com.dranoza.dranoza.ui.book.review.update

internal suspend fun UpdateReservationViewModel.fetchInsuranceOptionsBody(OnError: ((Throwable) -> Unit)?, OnFinally: (() -> Unit)?) {
try {
        // When trip or its products is null, toString() yields the text "null", which is still
        // sent as selectedProducts.
        val products = trip?.products.toString()
        val insuranceOptions = insuranceRatesRepository.getInsuranceRates(
            vehicleId = trip?.vehicle?.id,
            reservationId = trip?.reservationId,
            selectedProducts = products,
            accountId = trip?.accountNumber
        )
        handleInsuranceResult(insuranceOptions)
    } catch (ex: Throwable) {
        OnError?.invoke(ex)
    } finally {
        OnFinally?.invoke()
    }
}
