/*
 * Requests location permissions by the route the captured state allows. A permanently denied state
 * goes through the permissions settings action, while a denied or not-requested state goes through
 * the view model's own permission request. Any other state does nothing.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

class RequestLocationPermissionCoroutine(private val permissionsState: PermissionsState, private val viewModel: DriveFragmentViewModel) {
    suspend operator fun invoke() {
        when (permissionsState) {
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
            else -> {}
        }
    }
}
