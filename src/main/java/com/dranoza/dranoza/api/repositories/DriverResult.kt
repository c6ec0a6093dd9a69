package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Driver

import java.io.Serializable

/**
 * Result wrapper which allows the caller to differentiate between different types of error states, e.g.
 * "unusable driver" and "network failure".
 */
sealed interface DriverResult: Serializable {
    /**
     * Throwable is Serializable, so this case keeps the sealed interface's Serializable contract.
     */
    data class NetworkFailure(val error: Throwable): DriverResult
    data class Failure(val reason: String): DriverResult
    data class Success(val driver: Driver): DriverResult
    /**
     * Every field has a default, so this can be built with no arguments: UNKNOWN status, empty
     * phone, not UK.
     */
    data class UnusableDriver(
        val eligibilityStatus: Driver.EligibilityStatus = Driver.EligibilityStatus.UNKNOWN,
        val memberServicePhone: String = "",
        val isUkDriver: Boolean = false
    ) : DriverResult
}
