/*
 * Returns a bound reference to showTroubleConnectionWithCarAlert as the lock-state alert callback.
 */
package com.dranoza.dranoza.ui.drive

internal fun DriveViewModel.handleLockStateAlertAction(): CBBlock {
    return ::showTroubleConnectionWithCarAlert
}
