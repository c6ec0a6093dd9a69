/*
 * Holds the log tag, the simple class name of SyncInteractor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

internal val TAG = SyncInteractor::class.java.simpleName
