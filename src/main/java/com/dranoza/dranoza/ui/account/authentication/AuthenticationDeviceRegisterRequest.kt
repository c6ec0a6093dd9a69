/*
 * Carries the channel type and device id for registering a device.
 */
package com.dranoza.dranoza.ui.account.authentication

data class AuthenticationDeviceRegisterRequest(

    val channelType: String,
    val deviceId : String
)
