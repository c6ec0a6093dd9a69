package com.dranoza.dranoza.api.repositories

import java.time.Duration

/**
 * The currency used for rewards requests when no other is given.
 */
const val DEFAULT_CURRENCY = "USD"

/**
 * The default number of items requested when attempting to fetch the
 * redemption history from the API.
 */
const val DEFAULT_HISTORY_PAGE_SIZE = 25

/**
 * The persistence key for the redeemed reward.
 */
const val REDEEMED_REWARD_PERSISTENCE_KEY = "REDEEMED_REWARD_PERSISTENCE_KEY"

/**
 * The generic failure message indicating no information is available.
 */
private const val FAILURE_NO_DATA = "No Data Available"

/**
 * The generic failure message indicating an unknown error has occurred.
 */
private const val FAILURE_UNKNOWN = "Unknown Error"

/**
 * Defines the TTL (time to live) value for repository values that relate to redeeming rewards.
 */
val REWARDS_CACHE_TIME_TO_LIVE: Duration = Duration.ofSeconds(15)

/**
 * Defines the TTL (time to live) value for repository values use as rewards-related parameters.
 */
val REWARDS_PARAMETERS_CACHE_TIME_TO_LIVE: Duration = Duration.ofDays(1)

/**
 * Defines the TTL (time to live) value for repository values use as challenges-related data.
 */
val CHALLENGES_CACHE_TIME_TO_LIVE: Duration = Duration.ofHours(4)
