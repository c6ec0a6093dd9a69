/*
 * Sets how long cached dirty car categories stay valid: 24 hours.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

val DIRTY_CAR_CATEGORIES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)
