@file:JvmName("RewardsRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

// Tag used to indicate a low balance error
const val REWARDS_LOW_BALANCE_ERROR_CODE = "balance_too_low"

// Failure message when no data is available
private const val FAILURE_NO_DATA = "No Data Available"

// Failure message for an unknown error
private const val FAILURE_UNKNOWN = "Unknown Error"

// Default rewards currency
const val DEFAULT_CURRENCY = "USD"

const val DEFAULT_HISTORY_PAGE_SIZE = 25

/**
 * Amount of time a cached result is valid.
 */
val REWARDS_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(15)

/**
 * Amount of time cached rewards and challenge parameters are valid.
 */
val REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE: Duration = Duration.ofDays(1)

/**
 * Challenges expire after four seconds, sooner than the fifteen-second rewards cache, so they are
 * refetched more often.
 */
val CHALLENGES_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(4)
