/*
 * States of an end request: requests, offline, success with an endedByBle flag defaulting to
 * false, or failure wrapping a RideEndFailure.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

sealed class EndStatus {
    object EndRequest: EndStatus()
    object LockRequest: EndStatus()
    data class EndSuccess(val endedByBle: Boolean = false) : EndStatus()
    data class EndFailure(val failure: VehicleActionResult.Failure.RideEndFailure) : EndStatus()
    object DeviceOffline: EndStatus()
}
