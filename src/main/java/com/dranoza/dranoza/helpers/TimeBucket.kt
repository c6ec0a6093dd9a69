/*
 * Named duration ranges for grouping elapsed times. The default bounds are the most extreme second
 * counts, so a bound left out is unlimited.
 */
package com.dranoza.dranoza.helpers

import java.time.Duration
import java.util.Objects

data class TimeBucket(
    val name: String,
    val minimum: Duration = Duration.ofSeconds(Long.MIN_VALUE),
    val maximum: Duration = Duration.ofSeconds(Long.MAX_VALUE)
) {
    companion object {
        /**
         * Neighbouring buckets share bounds, with 15 minutes ending one and starting the next, so
         * whichever code tests membership decides where an exact boundary falls.
         */
        val ZERO_TO_FIFTEEN_MINUTES: TimeBucket = TimeBucket(
            "0-15",
            Objects.requireNonNull(Duration.ofMinutes(0L)),
            Objects.requireNonNull(Duration.ofMinutes(15L))
        )
        val FIFTEEN_TO_THIRTY_MINUTES: TimeBucket =
            TimeBucket(
                "15-30",
                Objects.requireNonNull(Duration.ofMinutes(15L)),
                Objects.requireNonNull(Duration.ofMinutes(30L))
            )
        val THIRTY_TO_FORTYFIVE_MINUTES: TimeBucket =
            TimeBucket(
                "30-45",
                Objects.requireNonNull(Duration.ofMinutes(30L)),
                Objects.requireNonNull(Duration.ofMinutes(45L))
            )
        val FORTYFIVE_TO_SIXTY_MINUTES: TimeBucket =
            TimeBucket(
                "45-60",
                Objects.requireNonNull(Duration.ofMinutes(45L)),
                Objects.requireNonNull(Duration.ofMinutes(60L))
            )
        /**
         * Only the minimum is set, so the maximum stays at Long.MAX_VALUE seconds.
         */
        val ONE_HOUR_PLUS: TimeBucket =
            TimeBucket("1hr+", Objects.requireNonNull(Duration.ofMinutes(60L)))
    }
}
