/*
 * Three-second cache duration for charger location details, shared within the module.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val CHARGER_LOCATION_DETAILS_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofSeconds(3)
