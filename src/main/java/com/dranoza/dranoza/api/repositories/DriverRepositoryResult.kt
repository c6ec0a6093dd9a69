/*
 * Represents a driver lookup outcome as one of four cases, and every case implements Serializable
 * through the sealed parent.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Driver
import java.io.Serializable

sealed class DriverRepositoryResult : Serializable {

    data class Success(val driver: Driver) : DriverRepositoryResult()

    // gets returned when the driver does not meet eligibility requirements
    data class UnusableDriver(
        val eligibilityStatus: Driver.EligibilityStatus = Driver.EligibilityStatus.UNKNOWN,
        val memberServicePhone: String = "",
        val isUkDriver: Boolean = false
    ) : DriverRepositoryResult()

    data class Failure(val error: Throwable) : DriverRepositoryResult()


    /**
     * Carries the same payload as Failure, so only the case type tells network errors apart from
     * other errors.
     */
    data class NetworkFailure(val error: Throwable) : DriverRepositoryResult()
}
