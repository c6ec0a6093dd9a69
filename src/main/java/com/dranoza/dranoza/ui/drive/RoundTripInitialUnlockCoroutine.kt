/*
 * Starts the first unlock of a round trip. It first settles the location permission state, then,
 * only when all permissions are granted, marks the unlock as pending and asks for a fresh device
 * location.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

class RoundTripInitialUnlockCoroutine(private val existingPermissionState: PermissionsState, private val viewModel: DriveFragmentViewModel) {
    suspend operator fun invoke() {
        // The when is an expression whose branches cover every case without an else. The values
        // returned by the two request calls decide whether the unlock goes ahead.
        val state = when (existingPermissionState) {
            PermissionsState.ALL_GRANTED -> PermissionsState.ALL_GRANTED
            PermissionsState.PERMANENTLY_DENIED -> {
                viewModel.permissionsHelper.requestPermissionsInSettings(
                    viewModel.actionRequestPermissionsViaSettings,
                    locationPermissions()
                )
            }
            PermissionsState.DENIED,
            PermissionsState.NOT_REQUESTED -> {
                viewModel.requestPermissions()
            }
        }

        // The unlock itself happens once the device location has been refreshed
        if (state == PermissionsState.ALL_GRANTED) {
            // This is set before the refresh is triggered, so the flag is already in place when
            // the refreshed location comes back.
            viewModel.isPendingFirstRoundTripUnlock = true
            viewModel.updateDeviceLocationLiveAction.call()
        }
    }
}
