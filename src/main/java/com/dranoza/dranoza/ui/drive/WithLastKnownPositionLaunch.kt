/*
 * Looks up the last known position and runs block with it. Errors go to onError, and onFinally
 * runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition

internal suspend fun DriveViewModel.withLastKnownPositionLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    block: (GeoPosition) -> Unit
) {
    try {
        val position = locationRepository.getLastPosition()
        // With no stored position, block is skipped and onError is not called.
        position?.let { block(it) }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
