/*
 * Holds a device registration success flag, with optional error and message text that default to
 * null.
 */
package com.dranoza.dranoza.model

data class DeviceRegisterResponse(
    val success: Boolean,
    val error: String? = null,
    val message: String? = null
)
