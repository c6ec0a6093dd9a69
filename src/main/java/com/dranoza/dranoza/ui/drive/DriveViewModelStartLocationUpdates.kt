/*
 * Launches collection of location updates in the given scope and runs LocationUpdatedHandler(this)
 * on each emitted value.
 */
package com.dranoza.dranoza.ui.drive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

internal fun DriveViewModel.runLocationUpdates(scope: CoroutineScope, onError: ((Throwable) -> Unit)? = null, finally: (() -> Unit)? = null) {
    try {
        // The try only covers building and launching the flow, so errors raised later during
        // collection bypass onError, and finally runs straight after launch.
        locationRepository.getLocationUpdates(identityHashCode).onEach { LocationUpdatedHandler(this)(it) }.launchIn(scope)
    } catch (error: Throwable) {
        onError?.invoke(error)
    } finally {
        finally?.invoke()
    }
}
