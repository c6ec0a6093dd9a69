/*
 * Sealed outcomes of a login attempt, so a when over them needs no else branch.
 */
package com.dranoza.dranoza.events.authentication

import com.dranoza.dranoza.api.providers.authentication.LoginError

sealed interface AuthenticateUserEvent {
	/**
	 * The reason is optional and defaults to null; the LoginError is always required.
	 */
	data class AuthenticateUserFailedEvent(
		val loginError: LoginError,
		val reason: String? = null
	) : AuthenticateUserEvent

	object AuthenticateUserSuccessEvent : AuthenticateUserEvent
}
