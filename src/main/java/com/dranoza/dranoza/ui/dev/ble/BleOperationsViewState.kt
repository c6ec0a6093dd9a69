/*
 * Immutable state for the BLE developer screen. Every field has a default, so a no-argument
 * instance starts with buttons disabled, both labels "Inactive" and nothing shown.
 */
package com.dranoza.dranoza.ui.dev.ble

data class BleOperationsViewState(
    val buttonsEnabled: Boolean = false,
    val trip: String = "Inactive",
    val bleState: String = "Inactive",
    val bleEnabled: Boolean = false,
    val driveBannerEnabled: Boolean = false,
    val progressBarIsVisible: Boolean = false,
    val connectable: Boolean = true,
    val bleid: String = "",
    val fakeV2: Boolean = false,
    val allowFakeV2: Boolean = false
)
