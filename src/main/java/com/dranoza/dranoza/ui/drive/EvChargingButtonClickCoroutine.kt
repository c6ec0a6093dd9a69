/*
 * Routes an EV charging button tap by location permission state: when all are granted it checks
 * location services and, if they are on, navigates to the map screen from the best last known
 * position; otherwise it asks for permissions or offers location settings.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun DriveViewModel.runEvChargingButtonClick(
    scope: CoroutineScope,
    permissionsState: PermissionsState,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
) {
  try {
    when (permissionsState) {
      PermissionsState.ALL_GRANTED -> {
        if (!locationHelper.activeLocationServicesEnabled()) {
          showEnableLocationServiceAlert()
        } else {
          // Launched separately, so errors from the position lookup escape this try-catch and
          // onFinally can run before navigation.
          scope.launch {
            val currentLocation: GeoPosition = locationHelper.bestLastKnownPosition().get()
            navigateToZapmapScreen(currentLocation)
          }
        }
      }
      PermissionsState.NOT_REQUESTED,
      PermissionsState.DENIED -> {
        permissionsHelper.requestPermissionsViaSystemDialog(
            actionRequestPermissions, locationPermissions())
      }
      PermissionsState.PERMANENTLY_DENIED -> {
        showGoToLocationSettingsDialogAction.call()
      }
    }
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
