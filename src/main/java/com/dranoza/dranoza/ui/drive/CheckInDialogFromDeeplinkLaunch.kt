/*
 * Fetches the driver from the view model's repository and stores it on the view model. It then
 * opens the check-in dialog if shouldShowCheckInDialog allows it. Non-success results do nothing,
 * thrown errors go to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.DriverResult

/** Loads the driver and shows the check-in dialog if it is due. */
data class CheckInDialogFromDeeplinkLaunch(
    val viewModel: DriveViewModel,
    val onError: ((Throwable) -> Unit)? = null,
    val onFinally: (() -> Unit)? = null
) {
    suspend operator fun invoke() {
        try {
            when (val driverResponse = viewModel.driverRepository.getDriver()) {
                is DriverResult.Success -> {
                    // The driver is assigned before the due check runs, so that check reads the
                    // newly loaded value.
                    viewModel.driver = driverResponse.driver
                    if (viewModel.shouldShowCheckInDialog()) {
                        viewModel.showCheckInDialog(true)
                    }
                }

                else -> {
                }
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
