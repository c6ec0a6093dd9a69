/*
 * Hands the best last known position, when present, to a CentreMapOnMeCallback for this model.
 * With no position nothing happens, and onFinally still runs.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.runCentreMapOnMe(
    onError: ((Throwable) -> kotlin.Unit)? = null,
    onFinally: (() -> kotlin.Unit)? = null,
): kotlin.Unit {
    try {
        locationHelper.bestLastKnownPosition().ifPresent(CentreMapOnMeCallback(this))
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
