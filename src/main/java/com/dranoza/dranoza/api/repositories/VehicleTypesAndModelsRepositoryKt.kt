/*
 * Sets the one-minute lifetime shared by both vehicle caches.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val CACHE_TIME = Duration.ofMinutes(1)
