/*
 * Outcomes of sending a condition report: an answered success flag, deferral, or failure.
 */
package com.dranoza.dranoza.api.repositories

sealed class VehicleConditionReportResult {

    data class Success(
        val success: Boolean
    ) : VehicleConditionReportResult()

    object Deferred : VehicleConditionReportResult()

    object Failure : VehicleConditionReportResult()

}
