/*
 * Adapts the material time picker dialog to java.time. initialize seeds the hour, minute and
 * second from a LocalDateTime and wraps the listener, so each picked time arrives as a LocalTime
 * with the zone given to initialize. setMinTime maps a LocalTime onto the picker's own minimum.
 */
package com.dranoza.dranoza.ui.book;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import javax.inject.Inject;

public class LocalTimePickerDialog extends Hilt_LocalTimePickerDialog {
    @Inject
    public LocalTimePickerDialog() {
    }

    private static void notifyTimeSet(OnTimeSetListener listener, ZoneId zoneId, TimePickerDialog view, int hourOfDay, int minute, int second) {
        LocalTime localTime = LocalTime.of(hourOfDay, minute, second);
        listener.onTimeSet(localTime, zoneId);
    }

    public void initialize(OnTimeSetListener onTimeSetListener, LocalDateTime relevantDuration, boolean is24HourMode, ZoneId defaultTimeZone) {
        // Only the time-of-day part of relevantDuration is used, and its date is ignored.
        super.initialize(
                (view, hourOfDay, minute, second) ->
                        notifyTimeSet(onTimeSetListener, defaultTimeZone, view, hourOfDay, minute, second),
                relevantDuration.toLocalTime().getHour(),
                relevantDuration.toLocalTime().getMinute(),
                relevantDuration.toLocalTime().getSecond(),
                is24HourMode
        );
    }

    public void setMinTime(LocalTime localTime) {
        // A null minimum becomes 00:00:00, the earliest time of day, so the picker blocks no time.
        if (localTime == null) {
            super.setMinTime(0, 0, 0);
        } else {
            super.setMinTime(localTime.getHour(), localTime.getMinute(), localTime.getSecond());
        }
    }

    public interface OnTimeSetListener {
        void onTimeSet(LocalTime localTime, ZoneId zoneId);
    }
}
