/*
 * Maps shared permission outcomes onto service states, either through the extension property or by
 * calling the function directly.
 */
@file:JvmName("ServicesStateKt")

package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState

/**
 * Delegates to the function below, so both paths give the same result.
 */
val PermissionsState.asServiceState: ServiceState
    get() = permissionStateToServiceState(this)

fun permissionStateToServiceState(permissionsState: PermissionsState): ServiceState {
    // Covers each listed PermissionsState; this mapping never yields NOT_REQUIRED or DISABLED.
    return when (permissionsState) {
        PermissionsState.NOT_REQUESTED -> ServiceState.PERMISSION_NOT_REQUESTED
        PermissionsState.ALL_GRANTED -> ServiceState.PERMISSION_GRANTED
        PermissionsState.DENIED -> ServiceState.PERMISSION_DENIED
        PermissionsState.PERMANENTLY_DENIED -> ServiceState.PERMISSION_PERMANENTLY_DENIED
    }
}
