/*
 * Outcome of device registration: the DeviceRegisterResponse on success, or a text reason on
 * failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.DeviceRegisterResponse

sealed class AuthenticationRegisterResult {
    data class Success(val deviceRegisterResponse: DeviceRegisterResponse) : AuthenticationRegisterResult()
    data class Failure(val reason: String) : AuthenticationRegisterResult()
}
