@file:JvmName("DriverRepositoryKt")

package com.dranoza.dranoza.api.repositories

/**
 * The amount of time Driver data holds in memory and won't be refreshed even when freshly accessed.
 */
const val SHORT_TERM_CACHE_TIME_TO_LIVE_SECONDS = 5L

const val DRIVER_CACHE_PREFS_KEY = "DRIVER_CACHE_PREFS_KEY"

/**
 * Time to live of the long-term cache, in hours.
 */
const val LONG_CACHE_TIME_TO_LIVE_HOURS = 24L
