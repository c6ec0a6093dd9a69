/*
 * Pairs the permission names to request with the callback receiving the outcome.
 */
package com.dranoza.dranoza.shared

class PermissionsRequest(
        val permissionsCallback: PermissionsCallback,
        val permissions: Array<String>
)
