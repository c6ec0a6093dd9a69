/*
 * Holds the reason and extended error code that mark an expired App Check token.
 */
@file:JvmName("AuthenticationRepositoryKt")

package com.dranoza.dranoza.api.repositories

const val INVALID_GRANT = "invalid_grant"

const val TOKEN_EXPIRED = "token_expired"
