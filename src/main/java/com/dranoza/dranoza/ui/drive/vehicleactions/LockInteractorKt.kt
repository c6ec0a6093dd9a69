/*
 * A file-private log tag plus a package-internal LONG_LOCK_DELAY of 3000.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

private const val TAG = "LockInteractor"
internal const val LONG_LOCK_DELAY = 3000L
