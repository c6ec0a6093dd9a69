package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.dev.ble.BleInteraction

/**
 * Defaults describe an idle drive screen. As a data class, equality compares every field, and the
 * bleStateCallback lambda compares by reference, so a new lambda instance makes otherwise
 * identical states unequal.
 */
data class DriveViewState(
    val showToolbarHelpButton: Boolean = false,
    val floating: FloatingDriveViewState = FloatingDriveViewState(),
    val showBleInteraction: Boolean = false,
    val bleDebugData: BleInteraction? = null,
    val isLoading: Boolean = false,
    val actionButtonsActive: Boolean = true,
    val showButtonInProgress: VehicleAction = VehicleAction.NONE,
    val extendInProgress: Boolean = false,
    val showDriveButtons: Boolean = false,
    val vehicleActionButtonLabel: String = "",
    val showReportButton: Boolean = false,
    val bleState: BleDisplayState? = null,
    val showBleState: Boolean = false,
    val bleStateCallback: (() -> Unit)? = null,
    val showEvChargingView: Boolean = false,
    val mapCameraCenteredOnMyLocation: Boolean = false,
    val showCantFindCarView: Boolean = false,
    val showCopyIdsButton: Boolean = false
)
