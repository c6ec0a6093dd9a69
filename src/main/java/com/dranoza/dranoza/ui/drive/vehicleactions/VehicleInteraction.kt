/*
 * Performs a vehicle action for a trip, emitting its progress as ActionState values into the given
 * collector.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.model.Trip
import kotlinx.coroutines.flow.FlowCollector

interface VehicleInteraction {
    suspend fun doAction(flowCollector: FlowCollector<ActionState>, trip: Trip, checkStatus: Boolean, doorsChecked: Boolean)
}
