/*
 * Event carrying the login error and an optional reason, which the one-argument constructor leaves
 * null.
 */
package com.dranoza.dranoza.events.authentication

import com.dranoza.dranoza.api.providers.authentication.LoginError

class AuthenticateUserFailedEvent(val loginError: LoginError, val reason: String?) {

    constructor(loginError: LoginError) : this(loginError, null)
}
