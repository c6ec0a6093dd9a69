/*
 * Holds the one-hour lifetime that CognitoTokenRepository gives its credentials cache.
 */
@file:JvmName("CognitoTokenRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

val COGNITO_TOKEN_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(1)
