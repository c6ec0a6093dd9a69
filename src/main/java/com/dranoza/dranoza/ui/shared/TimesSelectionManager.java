/*
 * Holds the start and end date-times being chosen for a booking and keeps them valid under
 * BookingHelper's rules in the booking's zone. initialise must run first: it sets the listener,
 * both times, the service type and the zone, then normalises the pair. Before that, the getters
 * and updateWith see null fields. User edits come in through updateWith, which applies a
 * TemporalAdjuster to one end of the range, keeps the result only if it is valid, and reports the
 * outcome to the Listener. The other public methods format the current pair through TimeHelper.
 */
package com.dranoza.dranoza.ui.shared;

import androidx.annotation.NonNull;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.BookingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeExtensionsKt;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.Range;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.TimeDetails;
import com.dranoza.dranoza.shared.StartOrEnd;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjuster;

import java8.util.Optional;

import javax.inject.Inject;

public class TimesSelectionManager {
    private static final int HOLD_TIME_IN_MINUTES = 15;
    private LocalDateTime end;
    private Listener listener;
    private final BookingHelper bookingHelper;
    private ServiceType service;
    private LocalDateTime start;
    private final TimeHelper timeHelper;
    private ZoneId zoneId;

    /**
     * Each updateWith call ends with exactly one of these two callbacks.
     */
    public interface Listener {
        void onInvalidTimeSelected();

        void onTimesUpdatedAfterUserSelection();
    }

    @Inject
    public TimesSelectionManager(TimeHelper timeHelper, BookingHelper bookingHelper) {
        this.timeHelper = timeHelper;
        this.bookingHelper = bookingHelper;
    }

    /**
     * Used only when a round-trip end would otherwise be rejected. The start is pulled to 60
     * minutes before the new end, so an end of 14:30 gives a start of 13:30.
     */
    private LocalDateTime earliestStart(LocalDateTime localDateTime) {
        return localDateTime.minusMinutes(60L);
    }

    private String formatDateTime(LocalDateTime localDateTime) {
        return this.timeHelper.friendlyDayTimeFormat(localDateTime);
    }

    /**
     * Only on a round trip may a rejected end change move the start along with it.
     */
    private boolean isStartEditable() {
        return this.service == ServiceType.ROUND_TRIP;
    }

    private LocalDateTime now() {
        return this.timeHelper.getCurrentLocalDateTime();
    }

    /**
     * First tries the new end with the current start. On a round trip it then tries the new end
     * with earliestStart. For example, with a start of 10:00, moving the end to 09:00 fails, and
     * the second try is 08:00 to 09:00. If both tries fail, the end is put back. The start needs
     * no restore because updateIfTimesAreValid writes nothing when the check fails.
     */
    private void updateEnd(TemporalAdjuster temporalAdjuster) {
        LocalDateTime previousEnd = this.end;
        LocalDateTime with = this.end.with(temporalAdjuster);
        setEndTime(with);
        if (updateIfTimesAreValid(this.start, with)) {
            this.listener.onTimesUpdatedAfterUserSelection();
        } else if (isStartEditable() && updateIfTimesAreValid(earliestStart(with), with)) {
            this.listener.onTimesUpdatedAfterUserSelection();
        } else {
            setEndTime(previousEnd);
            this.listener.onInvalidTimeSelected();
        }
    }

    /**
     * Writes both fields only when BookingHelper accepts the pair, so a failed check leaves the
     * current selection as it was.
     */
    private boolean updateIfTimesAreValid(LocalDateTime start, LocalDateTime end) {
        if (!this.bookingHelper.areTimesValid(start, end, this.zoneId)) {
            return false;
        }
        this.start = start;
        this.end = end;
        return true;
    }

    /**
     * Only the new start is validated here. On success, adjustTimesIfNeeded may still move both
     * the start and the end, and the listener fires after that, so it sees the normalised values.
     * On failure, the previous start is restored.
     */
    private void updateStart(TemporalAdjuster temporalAdjuster) {
        LocalDateTime previousStart = this.start;
        LocalDateTime with = this.start.with(temporalAdjuster);
        setStartTime(with);
        if (this.bookingHelper.isStartValid(with, this.zoneId)) {
            this.start = with;
            adjustTimesIfNeeded();
            this.listener.onTimesUpdatedAfterUserSelection();
            return;
        }
        setStartTime(previousStart);
        this.listener.onInvalidTimeSelected();
    }

    /**
     * The start is cleaned first, and the cleaned start is then used to clean the end, so the end
     * is checked against the final start value.
     */
    public void adjustTimesIfNeeded() {
        LocalDateTime cleanRoundTripStart = this.bookingHelper.cleanRoundTripStart(this.start, this.zoneId, null);
        this.start = cleanRoundTripStart;
        this.end = this.bookingHelper.cleanRoundTripEnd(cleanRoundTripStart, this.end, this.zoneId);
    }

    public String dateFormatted(StartOrEnd startOrEnd) {
        return this.timeHelper.formatShortDate(get(startOrEnd).toLocalDate());
    }

    public String dateFormattedWithDay(StartOrEnd startOrEnd) {
        return this.timeHelper.formatLongFriendlyDate(get(startOrEnd).toLocalDate());
    }

    public String dateFormattedWithDayAndYear(StartOrEnd startOrEnd) {
        return this.timeHelper.formatLongFriendlyDateWithYear(get(startOrEnd).toLocalDate());
    }

    public String dateFormattedWithYear(StartOrEnd startOrEnd) {
        return this.timeHelper.formatShortDateWithYear(get(startOrEnd).toLocalDate());
    }

    /**
     * Picks the label in this order: today, tomorrow, a date with the weekday for the current
     * year, otherwise a date with the year. Each check is done by TimeHelper against its current
     * date.
     */
    public String formatDate(StartOrEnd startOrEnd, ResourceHelper resourceHelper) {
        LocalDateTime localDateTime = get(startOrEnd);
        if (this.timeHelper.isToday(localDateTime)) {
            return resourceHelper.getString(R.string.today);
        }
        if (this.timeHelper.isTomorrow(localDateTime)) {
            return resourceHelper.getString(R.string.tomorrow);
        }
        if (this.timeHelper.isThisYear(localDateTime)) {
            return dateFormattedWithDay(startOrEnd);
        }
        return dateFormattedWithDayAndYear(startOrEnd);
    }

    public String formattedStartAndEnd() {
        return this.timeHelper.friendlyFormatStartEndTime(get(StartOrEnd.START), get(StartOrEnd.END));
    }

    /**
     * Non-null only once initialise, or the setters, have stored both times.
     */
    @NonNull
    public LocalDateTime get(StartOrEnd startOrEnd) {
        return startOrEnd == StartOrEnd.START ? this.start : this.end;
    }

    /**
     * Unlike get, which returns the stored value as it is, this passes the value through
     * correctForDstGap for the stored zone.
     */
    public LocalDateTime getDateTime(StartOrEnd startOrEnd) {
        return TimeExtensionsKt.correctForDstGap(get(startOrEnd), this.zoneId);
    }

    @NonNull
    public Range<LocalDateTime> getSelectedRange() {
        return new Range<>(get(StartOrEnd.START), get(StartOrEnd.END));
    }

    /**
     * The expiry is counted from the current time plus 15 minutes, not from the selected start.
     */
    public String holdExpirationFormatted() {
        return formatDateTime(now().plusMinutes(15));
    }

    public void initialise(Listener listener, TimeDetails timeDetails) {
        this.listener = listener;
        setStartTime(timeDetails.getStartDateTime());
        setEndTime(timeDetails.getEndDateTime());
        this.service = timeDetails.getServiceType();
        this.zoneId = timeDetails.getZoneId();
        adjustTimesIfNeeded();
    }

    public LocalDate minimumDateForPicker() {
        return this.timeHelper.getLocalDateYesterday();
    }

    /**
     * For END the result comes from getEarliestEndTime, which returns empty, so this method
     * returns null for both START and END.
     */
    public LocalTime minimumTimeForPicker(StartOrEnd startOrEnd) {
        if (startOrEnd == StartOrEnd.END) {
            return getEarliestEndTime().orElse(null);
        }
        // The start time has no lower bound
        return null;
    }

    /**
     * Stores the value without validation. Only the updateWith path checks times against
     * BookingHelper.
     */
    public void setEndTime(LocalDateTime localDateTime) {
        this.end = localDateTime;
    }

    public void setStartTime(LocalDateTime localDateTime) {
        this.start = localDateTime;
    }

    /**
     * Uses the zone passed in, not the stored zone. The timezone name key is appended after a
     * space only when TimeHelper reports that zone as different.
     */
    public String timeFormatted(StartOrEnd startOrEnd, ZoneId zoneId) {
        String id = zoneId.getId();
        if (this.timeHelper.isSearchInDifferentTimezone(id)) {
            return this.timeHelper.friendlyTimeFormat(get(startOrEnd)) + " " + this.timeHelper.getTimezoneNameKey(id);
        }
        return this.timeHelper.friendlyTimeFormat(get(startOrEnd));
    }

    /**
     * Any value other than START, including null, updates the end.
     */
    public void updateWith(TemporalAdjuster temporalAdjuster, StartOrEnd startOrEnd) {
        if (startOrEnd == StartOrEnd.START) {
            updateStart(temporalAdjuster);
        } else {
            updateEnd(temporalAdjuster);
        }
    }

    private Optional<LocalTime> getEarliestEndTime() {
        return Optional.empty();
    }
}
