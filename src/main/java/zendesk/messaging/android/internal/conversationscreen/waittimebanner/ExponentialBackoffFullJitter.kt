package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * This class calculates the backoff time following the exponential backoff with full jitter strategy
 *
 * This strategy is initialised with:
 * 1) baseDelay: The base delay in milliseconds. This is the initial delay before the first retry.
 * 2) maxDelay: The maximum delay in milliseconds. This is the maximum allowable delay, which
 * the backoff time should not exceed.
 *
 * This strategy implements this formula:
 * jitter = random(0, min(maxDelay, baseDelay * 2 ^ attempt))
 */
internal class ExponentialBackoffFullJitter(
    private val baseDelay: Long,
    private val maxDelay: Long,
) {

    /**
     * The Double product saturates at Long.MAX_VALUE on toLong, so large attempts still cap at
     * maxDelay. Example: baseDelay 1000, maxDelay 30000 and attempt 5 give 32000, which is capped
     * to 30000.
     */
    private fun calculateExponentialBackoff(attempt: Int): Long {
        return min(maxDelay, (baseDelay * 2.0.pow(attempt)).toLong())
    }

    /**
      Calculates the backoff time for the given attempt following the exponential backoff with full jitter strategy.

      This function calculates the exponential backoff for the given attempt and then generates a random jitter value within
     the range [0, calculateExponentialBackoff(attempt)). The final backoff time is the jitter value.

      @param attempt The attempt number for which to calculate the backoff time.
     * @return The backoff time for the given attempt.
     */
    fun getBackoffTime(attempt: Int): Long {
        val exponentialBackoff = calculateExponentialBackoff(attempt)
        // The upper bound is exclusive and must be positive, because nextLong throws if the capped
        // backoff is zero or less.
        return Random.nextLong(0, exponentialBackoff)
    }
}
