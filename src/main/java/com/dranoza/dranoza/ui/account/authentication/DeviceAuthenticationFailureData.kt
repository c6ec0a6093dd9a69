package com.dranoza.dranoza.ui.account.authentication

/**
 * Holds the details of a device authentication failure
 *
 * @param title an optional title
 * @param description a description
 */
data class DeviceAuthenticationFailureData(
    val title: String? = null,
    val description: String
)
