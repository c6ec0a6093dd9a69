/*
 * Describes the drive screen as one immutable value: flags for which views, buttons, banners and
 * dialogs show, plus BLE, payment-failure, alert and nested floating state. Every field has a
 * default, so a bare instance is the starting screen and each change is made with copy.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.ui.dev.ble.BleInteraction

/**
 * actionButtonsActive is the only flag that starts true, and showButtonInProgress starts as
 * VehicleAction.NONE. Because bleStateCallback is a function, the generated equals compares it by
 * reference, so two states that differ only in a new lambda are not equal.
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
    val showCopyIdsButton: Boolean = false,
    val isCheckBleState: Boolean = false,
    val isShowTripContents: Boolean = false,
    val isBleAtTripStart: Boolean = false,
    val showAdditionalChargesDialog: Boolean = false,
    val paymentFailureViewStatus: PaymentFailureViewStatus? = null,
    val refreshingAccount: Boolean = false,
    val refreshingTrip: Boolean = false,
    val preauthFailed: Boolean = false,
    val tripInfos: Boolean = false,
    val extendTrip: Boolean = false,
    val showTurnOnBluetoothPrompt: Boolean = false,
    val showWaitingForCarBanner: Boolean = false,
    val alertDialogMessage: AlertDialogMessage? = null,
    val checkIgnition: Boolean = false,
    val isRefreshing: Boolean = false,
)
