/*
 * Sets how long a cached ignition token stays valid: 24 hours.
 */
@file:JvmName("AxleTokenRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

val AXLE_IGNITION_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)
