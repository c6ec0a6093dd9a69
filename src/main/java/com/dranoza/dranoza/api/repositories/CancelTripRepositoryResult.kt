/*
 * Outcome of a reservation cancel: Success, or Failure with its reason.
 */
package com.dranoza.dranoza.api.repositories

sealed interface CancelTripRepositoryResult {
    object Success : CancelTripRepositoryResult
    data class Failure(val reason: String) : CancelTripRepositoryResult
}
