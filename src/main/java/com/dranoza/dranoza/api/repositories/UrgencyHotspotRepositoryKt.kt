/*
 * Five-second lifetime for the cached urgency location.
 */
@file:JvmName("UrgencyHotspotRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

val URGENCY_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofSeconds(5)
