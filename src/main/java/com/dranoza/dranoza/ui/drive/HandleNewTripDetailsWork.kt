/*
 * Sets the driver-API flag first, then fetches the driver and passes the result to
 * handleDriverResult.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.handleNewTripDetailsWork(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) = safeResult(onError, onFinally) {
    isDriverAPICalled = true

    val driver = driverRepository.getDriver(true)
    handleDriverResult(driver)
}
