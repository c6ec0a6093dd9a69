/*
 * Handles a locate-me tap by branching on the permission state captured at construction. When all
 * permissions are granted, it either prompts the user to turn on location services or starts
 * locating in the caller's scope. When they are missing, it requests them through the system
 * dialog or through the settings dialog. Any other state does nothing.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocateMeButtonClickCoroutine(private val permissionsState: PermissionsState, private val viewModel: DriveFragmentViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (permissionsState) {
            PermissionsState.ALL_GRANTED -> {
                if (!viewModel.locationHelper.activeLocationServicesEnabled()) {
                    viewModel.actionShowLocationServicesPrompt.call()
                } else {
                    // Launching lets invoke return without waiting for locateMeLaunchBlock to
                    // finish.
                    scope.launch {
                        locateMeLaunchBlock(viewModel)
                    }
                }
            }
            // Both of these states take the same system permission dialog path.
            PermissionsState.NOT_REQUESTED,
            PermissionsState.DENIED -> {
                viewModel.permissionsHelper.requestPermissionsViaSystemDialog(
                    viewModel.actionRequestPermissions,
                    locationPermissions()
                )
            }
            PermissionsState.PERMANENTLY_DENIED -> {
                viewModel.showGoToLocationSettingsDialogAction.call()
            }
            else -> {}
        }
    }
}
