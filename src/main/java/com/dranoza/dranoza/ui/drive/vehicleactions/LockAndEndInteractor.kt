package com.dranoza.dranoza.ui.drive.vehicleactions

/**
 * Ending over cellular waits four times longer than ending over BLE.
 */
private const val BLE_END_DELAY = 1_000L
private const val CELLULAR_END_DELAY = 4_000L

private val TAG: String = LockAndEndInteractor::class.java.simpleName
