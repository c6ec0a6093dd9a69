/*
 * Bundles a trip, a vehicle action, a zone-aware time and a BleActionStatus reason into one value
 * compared by all four.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.VehicleAction
import java.time.ZonedDateTime

data class BleFailureActivityLogEntry(
    val trip: Trip,
    val action: VehicleAction,
    val time: ZonedDateTime,
    val reason: BleActionStatus
)
