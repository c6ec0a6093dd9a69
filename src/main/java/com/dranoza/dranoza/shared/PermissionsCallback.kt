/*
 * Notified when a permission request finishes, with its resulting PermissionsState.
 */
package com.dranoza.dranoza.shared

interface PermissionsCallback {
    fun permissionsRequestCompleted(permissionsState: PermissionsState)
}
