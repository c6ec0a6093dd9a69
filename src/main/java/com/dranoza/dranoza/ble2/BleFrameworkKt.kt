/*
 * Defines the Timber tag, "BleFramework", used by BleFramework's log calls.
 */
package com.dranoza.dranoza.ble2

internal val TAG = BleFramework::class.java.simpleName
