package com.dranoza.dranoza.events.authentication

/**
 * Carries the refresh token of the session (used to refresh or revoke it).
 */
data class RefreshTokenRequest(val token: String)
