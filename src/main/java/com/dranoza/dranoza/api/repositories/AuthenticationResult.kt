/*
 * Models three device authentication outcomes: Success carries the authenticated device, and the
 * other two carry only a reason string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.AuthenticatedDevice

sealed interface AuthenticationResult {
    // Successful Authentication
    data class Success(val authenticateDevice: AuthenticatedDevice) : AuthenticationResult

    // Authentication failed
    data class AuthenticationFailed(val reason: String) : AuthenticationResult

    data class Failure(val reason: String) : AuthenticationResult
}
