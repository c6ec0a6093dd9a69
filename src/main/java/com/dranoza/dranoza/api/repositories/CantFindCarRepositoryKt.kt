/*
 * Three-second duration, visible across the module, used for cache setup.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration

internal val DELAY_CACHE_DURATION = Duration.ofSeconds(3)
