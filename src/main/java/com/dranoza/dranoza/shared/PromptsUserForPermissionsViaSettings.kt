/*
 * Implemented by components that route a PermissionsRequest through settings rather than
 * prompting.
 */
package com.dranoza.dranoza.shared

interface PromptsUserForPermissionsViaSettings {
    fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest)
}
