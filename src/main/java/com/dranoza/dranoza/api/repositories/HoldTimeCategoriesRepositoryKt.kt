/*
 * Holds the 24-hour duration passed to the hold time categories repository cache.
 */
@file:JvmName("HoldTimeCategoriesRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val HOLD_TIME_CATEGORIES_CACHE_VALUE: Duration = Duration.ofHours(24)
