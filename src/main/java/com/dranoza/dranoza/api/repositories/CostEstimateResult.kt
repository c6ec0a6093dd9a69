/*
 * Outcomes of cost estimate lookups: one estimate, a list of estimates, a general failure, or a
 * network-specific failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Estimate

sealed class CostEstimateResult {
    data class Success(val estimate: Estimate) : CostEstimateResult()
    data class SuccessEstimateList(val estimates: List<Estimate>) : CostEstimateResult()
    data object Failure : CostEstimateResult()
    data object NetworkFailure : CostEstimateResult()
}
