/*
 * Returns a bound reference to showTroubleConnectionWithCarAlert as the honk-state alert callback.
 */
package com.dranoza.dranoza.ui.drive

internal fun DriveViewModel.handleHonkStateAlertAction(): CBBlock {
    return ::showTroubleConnectionWithCarAlert
}
