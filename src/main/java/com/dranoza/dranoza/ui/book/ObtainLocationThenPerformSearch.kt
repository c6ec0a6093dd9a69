/*
 * Resolves location permission, asking again only when it was denied or never requested. With
 * permission granted it shows progress and acquires a geo position; otherwise it searches by the
 * preferred driver address. Any throwable goes to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.shared.PermissionsState

internal suspend fun SearchViewModel.obtainLocationThenPerformSearch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    existingPermissionState: PermissionsState
) {
    try {
        val permissionsState = when (existingPermissionState) {
            PermissionsState.ALL_GRANTED -> PermissionsState.ALL_GRANTED
            PermissionsState.DENIED, PermissionsState.NOT_REQUESTED -> requestPermissions()
            PermissionsState.PERMANENTLY_DENIED -> PermissionsState.PERMANENTLY_DENIED
        }
        if (permissionsState == PermissionsState.ALL_GRANTED) {
            viewState = viewState.copy(
                showProgressBar = true
            )
            acquireGeoPosition()
        } else {
            // Receives the state passed in, not the result of the request.
            usePreferredDriverAddressForSearch(existingPermissionState)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
