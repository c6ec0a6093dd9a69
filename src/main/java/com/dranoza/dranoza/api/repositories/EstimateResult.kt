/*
 * Wraps an estimate request outcome: the estimate, or a reason string for a general or network
 * failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Estimate

sealed class EstimateResult {
    data class Success(val estimate: Estimate) : EstimateResult()

    data class Failure(val reason: String) : EstimateResult()

    data class NetworkError(val reason: String) : EstimateResult()
}
