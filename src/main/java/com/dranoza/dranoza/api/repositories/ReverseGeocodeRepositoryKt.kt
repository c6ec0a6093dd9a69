/*
 * Shared constants: country codes treated as North America, and the seven-day lifetime of cached
 * reverse-geocode results.
 */
@file:JvmName("ReverseGeocodeRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

/**
 * North American country codes.
 */
val NORTH_AMERICA_COUNTRIES: Set<String> = setOf("US", "CA")

internal val REVERSE_GEOCODE_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofDays(7)!!
