package com.dranoza.dranoza.ui.dev.ble

/**
 * Log tag taken from the class's simple name.
 */
private val TAG = BleOperationsViewModel::class.simpleName
