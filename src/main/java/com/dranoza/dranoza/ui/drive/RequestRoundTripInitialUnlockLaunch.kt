/*
 * Resolves the location permission state before a first round-trip unlock. Only an ALL_GRANTED
 * result sets isPendingFirstRoundTripUnlock and triggers a device location update. Errors go to
 * onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

internal suspend fun DriveViewModel.runRequestRoundTripInitialUnlockCatchFinally(
  onError: ((Throwable) -> Unit)?,
  onFinally: (() -> Unit)?,
  existingPermissionState: PermissionsState
) {
  try {
    val permissionState =
      when (existingPermissionState) {
        PermissionsState.ALL_GRANTED -> existingPermissionState
        // NOT_REQUESTED and DENIED both ask again through requestPermissions, while
        // PERMANENTLY_DENIED goes through the settings action.
        PermissionsState.NOT_REQUESTED, PermissionsState.DENIED -> requestPermissions()
        PermissionsState.PERMANENTLY_DENIED ->
          permissionsHelper.requestPermissionsInSettings(
            actionRequestPermissionsViaSettings,
            locationPermissions()
          )
      }
    // Any other result leaves the pending flag unset and requests no location update.
    if (permissionState == PermissionsState.ALL_GRANTED) {
      isPendingFirstRoundTripUnlock = true
      updateDeviceLocationLiveAction.call()
    }
  } catch (e: Throwable) {
    onError?.invoke(e)
  } finally {
    onFinally?.invoke()
  }
}
