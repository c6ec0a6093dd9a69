/*
 * Pairs a VehicleAction with its VehicleActionState, compared by value.
 */
package com.dranoza.dranoza.widgets

import com.dranoza.dranoza.ui.drive.VehicleAction

data class VehicleButtonState(val vehicleAction: VehicleAction, val state: VehicleActionState)
