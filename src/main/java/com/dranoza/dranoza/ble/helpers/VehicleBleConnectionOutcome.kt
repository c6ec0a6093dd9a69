package com.dranoza.dranoza.ble.helpers

import com.dranoza.dranoza.ble.protocol.BleStateResponse

/**
 * Result of asking for a Bluetooth link to the trip's car.
 */
sealed class VehicleBleConnectionOutcome {
    /** The car answered and the link is up. */
    data object Connected : VehicleBleConnectionOutcome()

    /** The scan did not find the car near the member. */
    data object MeSharing : VehicleBleConnectionOutcome()

    /** No link could be made; [response] is the last answer of the Bluetooth layer. */
    data class Error(val response: BleStateResponse) : VehicleBleConnectionOutcome()
}
