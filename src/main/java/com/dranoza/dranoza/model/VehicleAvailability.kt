package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * A Vehicle's availability defined over a series of [AvailabilitySegment] representing time
 * chunks into or out of which a Vehicle may be reserved.
 *
 * @property segments List<AvailabilitySegment> the segments making up the booking
 * @property isInUnknownState Boolean whether the Vehicle is in an unknown state
 * @property cancelByDateWithoutFee LocalDateTime? latest date at which the booking can be canceled
 * without a fee
 * @property startDateTime LocalDateTime start of the first segment, or now if there are no segments
 * @property endDateTime LocalDateTime end of the last segment, or now if there are no segments
 */
class VehicleAvailability(
    val segments: List<AvailabilitySegment>,
    val isInUnknownState: Boolean = false,
    val cancelByDateWithoutFee: LocalDateTime? = null
) : Serializable {

    /**
     * Computed once at construction. With no segments both ends fall on the construction time, so
     * a long-lived instance keeps comparing against that moment.
     */
    val startDateTime: LocalDateTime = if (segments.isNotEmpty()) {
        segments.first().start
    } else {
        LocalDateTime.now()
    }

    val endDateTime: LocalDateTime = if (segments.isNotEmpty()) {
        segments.last().end
    } else {
        LocalDateTime.now()
    }

    /**
     * The negation of isAvailable(range), so a range starting outside the segment span also counts
     * as a conflict.
     */
    fun conflictsWith(range: Range<LocalDateTime>) =
        isAvailable(range).not()

    companion object {
        /**
         * Availability defined as a single available segment of one day starting at midnight on
         * the date of the given [time].
         *
         * @param time LocalDateTime the date for which to calculate the whole-day availability.
         * @param id ZoneId the time zone in which to calculate the availability.
         * @return VehicleAvailability
         */
        fun createWholeDayAvailabilityFor(
            time: LocalDateTime,
            id: ZoneId = ZoneId.systemDefault()
        ): VehicleAvailability {
            val today: LocalDate = time.toLocalDate()
            // The round trip through ZonedDateTime moves a midnight that the zone skips for DST to
            // the first valid local time. For example, if clocks jump from 00:00 to 01:00, start
            // becomes 01:00. Any other midnight is returned unchanged.
            val start = ZonedDateTime.of(LocalDateTime.of(today, LocalTime.MIDNIGHT), id).toLocalDateTime()
            val end = start.plusDays(1)
            return VehicleAvailability(listOf(AvailabilitySegment(start, end, true)))
        }
    }

    /**
     * Indicates whether the segment containing the given [start] date/time is available; false if
     * no segment contains it.
     *
     * @param start LocalDateTime
     * @return Boolean
     */
    fun isAvailable(start: LocalDateTime): Boolean {
        // Segments are half-open [start, end). If segments overlap, the earliest one in the list
        // decides.
        val segmentInQuestion = segments.firstOrNull {
            start.isBetween(it.start, it.end)
        }
        return segmentInQuestion?.isAvailable ?: false
    }

    /**
     * @property segmentsDuration Int the total duration represented by all of the segments in this
     * availability; this is double the value of the duration applicable on the corresponding
     * booking in-hours.
     */
    val segmentsDuration: Int
        get() = durationInHours() * 2

    /**
     * Indicates whether the Vehicle represented by this [VehicleAvailability] is available in the
     * provided [range].
     *
     * @param range Range<LocalDateTime> The duration for which to check availability.
     * @return Boolean
     */
    fun isAvailable(range: Range<LocalDateTime>): Boolean {
        // Only the range start is checked against the segment span. A range may run past
        // endDateTime and still pass if the segments it covers are available.
        return if (range.start.isBefore(startDateTime) || range.start isOnOrAfter endDateTime) {
            false
        } else {
            // Segments ending at or before the range start are skipped; checking stops at the
            // first remaining segment that starts at or after the range end.
            segments
                .filterNot { segment ->
                    segment.end.isBefore(range.start) || segment.end.isEqual(range.start)
                }
                .takeWhile { segment -> !(segment.start isOnOrAfter range.end) }
                .all { segment -> segment.isAvailable }
        }
    }

    /**
     * Availability takes into account the [existingBooking]'s date range when determining if the
     * requested [range] is available.  It is as if we take the existing booking off the calendar to
     * check its availability.
     *
     * @param range Range<LocalDateTime>
     * @param existingBooking Range<LocalDateTime>
     * @return Boolean
     */
    fun isAvailable(
        range: Range<LocalDateTime>,
        existingBooking: Range<LocalDateTime>
    ): Boolean {
        // Only the lower bound is checked here. Every segment is then tested against
        // blockIsNotAvailable.
        return if (range.start.isBefore(startDateTime)) {
            false
        } else {
            segments.all {
                blockIsNotAvailable(existingBooking, it, range).not()
            }
        }
    }

    /**
     * A segment cannot be available if:
     * 1. It is outside the existing booking's datetime AND
     * 2. It is not already available AND
     * 3. It between the start and end datetime of the new range.
     *
     * @param existingBooking Range<LocalDateTime>
     * @param segment AvailabilitySegment The segment to be tested
     * @param range Range<LocalDateTime> The overall datetime boundaries
     * @return Boolean
     */
    private fun blockIsNotAvailable(
        existingBooking: Range<LocalDateTime>,
        segment: AvailabilitySegment,
        range: Range<LocalDateTime>
    ): Boolean {
        // A segment blocks only when it is unavailable, its start lies in [range.start,
        // range.end), and its start lies outside the existing booking. For example, with a
        // 10:00-12:00 booking and a requested 10:00-13:00, unavailable segments starting at 10:00
        // or 11:00 are ignored, but a segment starting at 12:00 must be available.
        return (
            segment.start wantedBlockIsNotInExistingBooking existingBooking
            ) &&
            segment.isAvailable.wantedBlockIsUnavailable(segment.start, range)
    }

    /**
     * Whether this date/time lies outside the [range] of the existing booking.
     *
     * @param range Range<LocalDateTime>
     * @return Boolean
     */
    private infix fun LocalDateTime.wantedBlockIsNotInExistingBooking(range: Range<LocalDateTime>) =
        this.isBetween(range.start, range.end).not()

    /**
     * If the start and end times of the booking intersects with an unavailable segment then the
     * booking cannot be made.
     *
     * @param start LocalDateTime
     * @param range Range<LocalDateTime> Time boundaries for the booking
     * @return Boolean
     */
    private fun Boolean.wantedBlockIsUnavailable(start: LocalDateTime, range: Range<LocalDateTime>): Boolean =
        if (this) {
            // An available segment never blocks, wherever it lies.
            false
        } else {
            start.isBetween(range.start, range.end)
        }

    /**
     * Duration from the start of the first segment to the end of the last segment in whole hours.
     *
     * @return Int
     */
    private fun durationInHours(): Int {
        // No segments gives 0, so segmentsDuration is also 0.
        if (segments.isEmpty()) {
            return 0
        }
        // Both ends go through the system default zone. Duration.between measures wall-clock
        // difference and toHours truncates: a span of 3h40m gives 3, so segmentsDuration is 6.
        val start: LocalDateTime = correctForDstGap(segments.first().start)
        val end: LocalDateTime = correctForDstGap(segments.last().end)
        return Duration.between(start, end).toHours().toInt()
    }
}
