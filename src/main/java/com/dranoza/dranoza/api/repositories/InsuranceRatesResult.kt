/*
 * Outcome of an insurance rates lookup: Success carrying the rate list, or Failure carrying a
 * message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Rate

sealed class InsuranceRatesResult {
    data class Success(
        val rates: List<Rate>
    ) : InsuranceRatesResult() {
        val isNotEmpty
            get() = rates.isNotEmpty()
    }

    data class Failure(
        val reason: String
    ) : InsuranceRatesResult()
}
