/*
 * Acts on a locate-me tap according to the permission state. It requests permissions, opens the
 * settings dialog, asks for location services, or centres the map on the last known position.
 * Errors go to onError, and onFinally runs regardless.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

internal suspend fun DriveViewModel.locateMe(
  onError: (Throwable.() -> Unit)? = null,
  onFinally: (() -> Unit)? = null,
  permissionsState: PermissionsState
) {
  try {
    when (permissionsState) {
      PermissionsState.NOT_REQUESTED, PermissionsState.DENIED ->
        permissionsHelper.requestPermissionsViaSystemDialog(
          actionRequestPermissions,
          locationPermissions()
        )
      PermissionsState.PERMANENTLY_DENIED -> showGoToLocationSettingsDialogAction.call()
      PermissionsState.ALL_GRANTED -> {
        if (!locationHelper.activeLocationServicesEnabled()) {
          showEnableLocationServiceAlert()
        } else {
          // The position is stored before the camera moves. A throw here skips
          // updateLocateMeButton and goes to onError.
          locationHelper.bestLastKnownPosition().get().also {
            myLocationCenteredPosition = it
            mapHelper.animateCameraToPosition(map, it, false)
          }
          updateLocateMeButton(true)
        }
      }
    }
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
