/*
 * Thirty-minute cache duration for charger search pages, shared within the module.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val SEARCH_LOCATION_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(30)
