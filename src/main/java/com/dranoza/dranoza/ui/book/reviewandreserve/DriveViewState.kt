/*
 * Immutable state for the drive screen: UI flags with defaults, including loading, which vehicle
 * action is in progress (NONE means none), extend progress, end-button visibility, and BLE debug
 * display.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.VehicleAction

data class DriveViewState(
    val showToolbarHelpButton: Boolean = false,
    val floating: FloatingDriveViewState = FloatingDriveViewState(),
    val showBleInteraction: Boolean = false,
    val bleDebugData: BleInteraction? = null,
    val isLoading: Boolean = false,
    val actionButtonsActive: Boolean = true,
    val showButtonInProgress: VehicleAction = VehicleAction.NONE,
    val extendInProgress: Boolean = false,
    val showEndButton: Boolean = false
)
