/*
 * Loads insurance rates for the booked vehicle's id, refreshes the view, logs empty or failed
 * results, then hands the result to handleInsuranceResult. A thrown error skips the remaining
 * steps and goes to onError, and onFinally runs last in every case.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.InsuranceRatesResult

suspend fun ReviewAndPayViewModel.fetchInsuranceOptionsLaunch(onError: ((Throwable) -> Unit)?, onFinally: (() -> Unit)?) {
    try {
      val result = insuranceRatesRepository.getInsuranceRates(details.vehicle.id)
      updateView()
      // Empty successes and failures are only logged here and are still passed on below, so
      // logging never stops the result from being handled.
      when (result) {
        is InsuranceRatesResult.Success -> if (result.rates.isEmpty()) {
              loggingHelper.logException(java.lang.RuntimeException("""Requested - Insurance Rates, Received - Empty rates$result"""))
            }
        is InsuranceRatesResult.Failure -> loggingHelper.logException(java.lang.RuntimeException("Requested - Insurance Rates, Received - Failure"))
      }
      handleInsuranceResult(result)
    } catch (error: Throwable) {
      if (onError != null) {
        onError(error)
      }
    } finally {
      if (onFinally != null) {
        onFinally()
      }
    }
}
