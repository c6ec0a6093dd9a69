/*
 * Wraps the outcome of getting a floating estimate: a FloatingEstimate on success, or a text
 * reason on failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.FloatingEstimate

sealed class FloatingEstimateResult
{
    data class Success(val floatingEstimate: FloatingEstimate) : FloatingEstimateResult()

    data class Failure(val reason: String) : FloatingEstimateResult()
}
