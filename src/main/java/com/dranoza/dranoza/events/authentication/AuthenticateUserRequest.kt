package com.dranoza.dranoza.events.authentication

import com.dranoza.dranoza.shared.ExcludeFromLogging

/**
 * Sign in with a user name and password.
 */
data class AuthenticateUserRequest(
    val username: String,
    @ExcludeFromLogging
    val password: String
) {
    override fun toString(): String = "AuthenticateUserRequest(username=$username)"
}
