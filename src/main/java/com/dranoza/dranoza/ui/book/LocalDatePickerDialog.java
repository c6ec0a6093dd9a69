/*
 * Adapts the material date picker dialog to java.time. initialize seeds the picker from a
 * LocalDateTime and wraps the listener, so a picked year, month and day arrive through
 * notifyDateSet as a LocalDate plus the zone given to initialize. The picker counts months from
 * zero while java.time counts from one, so MONTH_OFFSET is subtracted going in and added coming
 * out.
 */
package com.dranoza.dranoza.ui.book;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class LocalDatePickerDialog extends Hilt_LocalDatePickerDialog {
    private static final int MONTH_OFFSET = 1;

    @Inject
    public LocalDatePickerDialog() {
    }

    private static void notifyDateSet(OnDateSetListener listener, ZoneId zoneId, DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // For example, the picker reports March as 2, and this builds LocalDate.of(year, 3, day).
        LocalDate localDate = LocalDate.of(year, monthOfYear + MONTH_OFFSET, dayOfMonth);
        listener.onDateSet(localDate, zoneId);
    }

    public void initialize(OnDateSetListener onDateSetListener, LocalDateTime relevantDatetime, ZoneId defaultTimeZone) {
        super.initialize((view, year, month, day) ->
                        notifyDateSet(onDateSetListener, defaultTimeZone, view, year, month, day),
                relevantDatetime.getYear(),
                relevantDatetime.getMonthValue() - MONTH_OFFSET,
                relevantDatetime.getDayOfMonth()
        );
    }

    public void setMinDate(LocalDate minDate) {
        Calendar calendarMinDate = Calendar.getInstance();
        // The minimum is midnight of minDate in the device's default zone, not in the zone passed
        // to initialize.
        calendarMinDate.setTime(Date.from((minDate).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        this.setMinDate(calendarMinDate);
    }

    public interface OnDateSetListener {
        void onDateSet(LocalDate localDate, ZoneId zoneId);
    }
}
