/*
 * Twenty-four hour time to live for cached map features.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val SERVICE_TYPES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)
