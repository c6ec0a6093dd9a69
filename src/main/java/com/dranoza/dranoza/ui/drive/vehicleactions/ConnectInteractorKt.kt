/*
 * Holds the 500 ms reconnection pause and a log tag.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

internal const val RECONNECTION_DELAY = 500L
private const val TAG = "ConnectInteractor"
