/*
 * Implemented by components that start a permission prompt for a PermissionsRequest.
 */
package com.dranoza.dranoza.shared

interface PromptsUserForPermissions {
    fun requestPermissions(permissionsRequest: PermissionsRequest)
}
