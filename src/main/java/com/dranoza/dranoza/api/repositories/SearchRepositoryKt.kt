package com.dranoza.dranoza.api.repositories

import java.time.Duration

/**
 * Search results are reused for two minutes.
 */
val SEARCH_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(2)

// Availability padding values sent with each search request.
const val AVAILABILITY_PADDING_BEFORE = 2
const val AVAILABILITY_PADDING_AFTER = 12
