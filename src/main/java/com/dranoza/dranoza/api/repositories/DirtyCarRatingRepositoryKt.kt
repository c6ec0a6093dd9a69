/*
 * Sets how long cached dirty car ratings stay valid: four hours.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

val CAR_IS_CLEAN_RATING_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(4)
