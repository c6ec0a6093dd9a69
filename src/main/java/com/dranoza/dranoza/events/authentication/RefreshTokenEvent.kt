/*
 * Token refresh result: a singleton success, or a failure carrying a required reason.
 */
package com.dranoza.dranoza.events.authentication

sealed interface RefreshTokenEvent {
	object RefreshTokenSuccess : RefreshTokenEvent
	data class RefreshTokenFailure(val reason: String) : RefreshTokenEvent
}
