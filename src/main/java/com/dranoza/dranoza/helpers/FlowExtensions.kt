/*
 * Adds exponential-backoff retries to any `Flow` by wrapping it in `retryWhen`.
 */
package com.dranoza.dranoza.helpers

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlin.math.pow

fun <T> Flow<T>.retryExponential(
    initialDelay: Long = 1000L,
    factor: Double = 2.0,
    retryCondition: (Throwable, Long) -> Boolean = { _, _ -> true }
): Flow<T> = retryWhen { cause, attempt ->
    // waits initialDelay * factor^attempt before each retry
    retryCondition(cause, attempt).also {
        // With the defaults, retries wait 1000 ms, then 2000, then 4000. With the default
        // condition, retries never stop.
        if (it) delay(initialDelay * factor.pow(attempt.toInt()).toLong())
    }
}
