/*
 * Declares a thirty-second duration visible throughout this module's package.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val CACHE_VALUE_TIME_TO_LIVE = Duration.ofSeconds(30)
