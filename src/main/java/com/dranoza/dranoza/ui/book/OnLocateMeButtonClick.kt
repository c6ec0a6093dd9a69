/*
 * Handles a tap on the locate-me button and resolves permission, sending permanently denied users
 * to settings. When permission is granted, it centres on the best last known position and posts
 * that position through locateMeLiveEvent. Any throwable goes to onError, and onFinally always
 * runs.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.shared.PermissionsState

internal suspend fun SearchViewModel.onLocateMeButtonClick(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    existingPermissionState: PermissionsState,
) {
    try {
        val permissionsState = when (existingPermissionState) {
            PermissionsState.DENIED, PermissionsState.NOT_REQUESTED -> requestPermissions()
            PermissionsState.PERMANENTLY_DENIED -> searchLocationUseCase.requestLocationPermissionInSettings(actionRequestPermissionsViaSettings)
            PermissionsState.ALL_GRANTED -> {
                // Disabled location services only raise an alert. The state still counts as
                // granted, so the position lookup below runs anyway.
                if (!searchLocationUseCase.isLocationServicesEnabled()) {
                    showEnableLocationServicesAlert()
                }
                PermissionsState.ALL_GRANTED
            }
        }
        if (permissionsState == PermissionsState.ALL_GRANTED) {
            // The search icon is hidden when the search is already by current location.
            viewState = viewState.copy(
                searchLocationIconVisibility = if (searchCriteria.locationSearchType == LocationSearchType.CURRENT_LOCATION) View.INVISIBLE else View.VISIBLE,
                showProgressBar = true
            )
            myLocationCenteredPosition = locationHelper.bestLastKnownPosition().get()
            updateLocateMeButton(true)
            locateMeLiveEvent.postValue(myLocationCenteredPosition)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
