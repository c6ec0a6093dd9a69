/*
 * One-minute lifetime for cached damage waiver option lists.
 */
@file:JvmName("DamageWaiversRepositoryKt")

package com.dranoza.dranoza.api.repositories

import java.time.Duration

val DAMAGE_WAIVER_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(1)
