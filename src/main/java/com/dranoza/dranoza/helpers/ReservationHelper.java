package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.model.Trip;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import javax.inject.Inject;

/**
 * Helper for reservation timing checks.
 */
public class ReservationHelper {
    private final TimeHelper timeHelper;
    private final AppNavigationHelper appNavigationHelper;

    // Grace periods, in minutes, before the trip start during which an upcoming reservation
    // already counts as active.
    public static final long RESERVATION_START_GRACE_HOUR = 60;
    /**
     * Used by isActiveForStartTime. The 60-minute value is used by isActiveForLateReturnStartTime.
     */
    public static final long RESERVATION_START_GRACE_MINUTES = 15;

    @Inject
    public ReservationHelper(TimeHelper timeHelper, AppNavigationHelper appNavigationHelper) {
        this.timeHelper = timeHelper;
        this.appNavigationHelper = appNavigationHelper;
    }

    /**
     * Check Local date and time time is after given date and time.
     *
     * @param date input start date and time of reservation
     * @return boolean value true/false
     */
    public boolean hasStarted(LocalDateTime date) {
        LocalDateTime localDate = timeHelper.getCurrentLocalDateTime();

        // A null date counts as not started. A date equal to now also counts as not started,
        // because isAfter is strict.
        return date != null && localDate.isAfter(date) ? true : false;
    }

    /**
     * Checks if the trip is ongoing, or upcoming and the given time is within the hour-long
     * grace period before the trip start.
     *
     * @return boolean value true if it is valid otherwise false
     */
    public boolean isActiveForLateReturnStartTime(String reservationStatus, Trip trip,
                                                  LocalDateTime localDateTime) {

        // reservationStatus must not be null. The match ignores case, so "ONGOING" also counts.
        return reservationStatus.equalsIgnoreCase("ongoing") ||
                isUpcomingWithinGracePeriod(reservationStatus, trip, localDateTime,
                        RESERVATION_START_GRACE_HOUR);
    }

    /**
     * Checks if the trip is ongoing, or upcoming and the given time is within the grace minutes
     * before the trip start.
     *
     * @param localDateTime LocalDateTime
     * @param trip          Trip
     * @return boolean value true if it is valid otherwise false
     */
    public boolean isActiveForStartTime(String reservationStatus, Trip trip,
                                        LocalDateTime localDateTime) {

        return reservationStatus.equalsIgnoreCase("ongoing") ||
                isUpcomingWithinGracePeriod(reservationStatus, trip, localDateTime,
                        RESERVATION_START_GRACE_MINUTES);
    }

    private boolean isUpcomingWithinGracePeriod(String reservationStatus, Trip trip,
                                                LocalDateTime localDateTime, long period) {
        // The start time is moved into the device's zone before the zone is dropped, so
        // localDateTime should be device-local as well.
        ZonedDateTime zonedStartTime = trip.getZonedStartTime()
                .withZoneSameInstant(ZoneId.systemDefault());
        // Example: a start of 10:00 with a period of 15 is true only after 09:45, and exactly
        // 09:45 is false. An upcoming trip past its start still counts.
        return reservationStatus.equalsIgnoreCase("upcoming") &&
                localDateTime.isAfter(zonedStartTime.toLocalDateTime().minusMinutes(period));
    }

    /**
     * Check Local date time is after start date and time and is before is end date and time
     * means reservation is ongoing so it will return false to edit and true to start new.
     *
     * @param startTime Start Date and time of save reservation
     * @param endTime   End Date and time of save reservation
     * @return boolean value true/false
     */
    public boolean isStartTimeEditable(LocalDateTime startTime, LocalDateTime endTime) {

        LocalDateTime localDate = timeHelper.getCurrentLocalDateTime();

        // The bounds are strict, so exactly at startTime or endTime the result is editable (true).
        // Neither argument may be null.
        return !(localDate.isAfter(startTime) && localDate.isBefore(endTime));
    }
}
