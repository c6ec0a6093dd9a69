/*
 * Per-row states for location and Bluetooth, plus whether Continue is enabled. By default both
 * rows need enabling and Continue is off.
 */
package com.dranoza.dranoza.ui.shared.permissions

data class PermissionsSoftPromptUiContent constructor(
    val locationState: ItemState = ItemState.NEEDS_ENABLING,

    val bluetoothState: ItemState = ItemState.NEEDS_ENABLING,

    val continueEnabled: Boolean = false
)
