package com.dranoza.dranoza.api.repositories

import java.time.Duration

private val TRIP_DETAIL_CACHE_VALUE_TIME_TO_LIVE = Duration.ofSeconds(3)
/**
 * The log tag is the simple class name, so renaming TripRepository changes it.
 */
private val TAG = TripRepository::class.java.simpleName
