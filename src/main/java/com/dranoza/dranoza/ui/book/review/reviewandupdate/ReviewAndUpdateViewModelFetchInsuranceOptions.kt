/*
 * Fetches insurance rates for the current trip in a coroutine on viewModelScope and hands the
 * repository result to handleInsuranceResult; a thrown error goes to onError, and onFinally runs
 * after either outcome.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewAndUpdateViewModel.onFetchInsuranceOptions(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            loadInsuranceOptions()
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}

private suspend fun ReviewAndUpdateViewModel.loadInsuranceOptions() {
    // A null trip or product list yields the string "null" here, not a null argument.
    val products: String = this.trip?.products.toString()
    handleInsuranceResult(
        insuranceRatesRepository.getInsuranceRates(
            this.trip?.vehicle?.id,
            this.trip?.reservationId,
            products,
            this.trip?.accountNumber
        )
    )
}
