/*
 * Acts on a locate-me request according to location permission state: it prompts when permissions
 * were never requested or were denied, updates the location once granted, and does nothing when
 * permanently denied.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocateMePermissionCheck(
    private val permissionsState: PermissionsState,
    private val viewModel: ZapmapViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        when (permissionsState) {
            PermissionsState.NOT_REQUESTED, PermissionsState.DENIED ->
                viewModel.permissionsHelper.requestPermissionsViaSystemDialog(viewModel.actionRequestPermissions, locationPermissions())
            PermissionsState.ALL_GRANTED -> {
                // When permissions are granted but active location services are off, the request
                // is silently dropped.
                if (viewModel.locationHelper.activeLocationServicesEnabled())
                    // The update runs in a new coroutine on the caller's scope, so run returns
                    // without waiting for it.
                    scope.launch { LocateMeLocationUpdate(viewModel).run() }
            }
            PermissionsState.PERMANENTLY_DENIED -> Unit
        }
    }
}
