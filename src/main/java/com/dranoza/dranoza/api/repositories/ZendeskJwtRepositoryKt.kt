/*
 * Sets the five-minute lifetime for the cached Zendesk JWT.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val ZENDESK_JWT_CACHE_VALUE_TIME_TO_LIVE = Duration.ofMinutes(5)
