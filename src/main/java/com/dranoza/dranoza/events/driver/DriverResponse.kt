/*
 * Models three outcomes of obtaining a driver: the driver, an unusable driver, or a failure.
 */
package com.dranoza.dranoza.events.driver

import com.dranoza.dranoza.model.Driver

sealed interface DriverResponse {
    /**
     * Status defaults to UNKNOWN when none is passed.
     */
    class UnusableDriver(val eligibilityStatus: Driver.EligibilityStatus = Driver.EligibilityStatus.UNKNOWN) :
        DriverResponse

    class DriverSuccess(val driver: Driver) : DriverResponse
    class DriverFailure(val reason: String, val networkFailure: Boolean) : DriverResponse
}
