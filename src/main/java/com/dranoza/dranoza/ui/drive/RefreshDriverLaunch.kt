/*
 * Fetches the driver, optionally bypassing cache, and passes the result to handleDriverResult,
 * reporting exceptions and completion through optional callbacks.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun refreshDriverLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    model: DriveViewModel,
    clearCache: Boolean,
) {
    try {
        // Set before the request, so both flags remain set even if getDriver throws.
        model.viewState = model.viewState.copy(checkIgnition = true)
        model.isDriverAPICalled = true
        model.handleDriverResult(model.driverRepository.getDriver(clearCache))
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
