/*
 * Outcomes of a driving-credit request: three fixed error kinds, a failure carrying a message, or
 * success with a possibly null credit balance.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.CreditBalance

sealed interface DrivingCreditRepositoryResult {
    data object NetworkError : DrivingCreditRepositoryResult
    data object InvalidPromoCode : DrivingCreditRepositoryResult
    data object GenericFailure : DrivingCreditRepositoryResult
    data class Failure(val error: String) : DrivingCreditRepositoryResult
    data class Success(val drivingCreditBalance: CreditBalance?) : DrivingCreditRepositoryResult
}
