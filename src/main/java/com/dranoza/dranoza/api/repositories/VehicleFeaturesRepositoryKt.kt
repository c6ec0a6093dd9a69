/*
 * Sets how long a cached vehicle feature list stays valid: one hour.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val VEHICLE_FEATURES_CACHE_VALUE_TIME_TO_LIVE = Duration.ofHours(1)
