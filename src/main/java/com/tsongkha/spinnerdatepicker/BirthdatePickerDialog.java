/*
 * Birthdate dialog built on the spinner DatePickerDialog that reports a Joda LocalDate instead of
 * calendar fields. It passes a no-op OnDateSetListener to the parent and tracks the spinner's date
 * in its own Calendar through onDateChanged. On a click it forwards that tracked date to the
 * OnBirthdateSetListener. The title is set in the constructor and again after state restore.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.LocalDate;

public class BirthdatePickerDialog extends DatePickerDialog implements OnDateChangedListener {

    public interface OnBirthdateSetListener {
        void onBirthdateSet(LocalDate birthdate);
    }

    private final OnBirthdateSetListener listener;
    private final Calendar calendar;

    public BirthdatePickerDialog(Context context,
                                 OnBirthdateSetListener listener,
                                 LocalDate currentDate,
                                 LocalDate minDate,
                                 LocalDate maxDate) {
        // The parent's own date-set callback is a stub; results reach the caller through
        // onDateChanged and onClick instead.
        super(context, -1, -1, new StubListener(), fromDate(currentDate), fromDate(minDate), fromDate(maxDate), true, false);
        this.listener = listener;
        calendar = Calendar.getInstance();
        // Calendar months are zero-based, Joda months are one-based
        updateCalendar(currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
        // Called after the parent constructor so that this title replaces whatever the parent set.
        setTitle();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateCalendar(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        // Runs for whichever button was clicked, since which is not checked.
        listener.onBirthdateSet(getLocalDate());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setTitle();
    }

    public void setTitle() {
        setTitle(getContext().getString(com.zc.android.R.string.enter_birthdate_to_verify_short));
    }

    private void updateCalendar(int year, int monthOfYear, int dayOfMonth) {
        // calendar is still null while the parent constructor runs, so any call made that early is
        // ignored.
        if (calendar != null) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
    }

    private LocalDate getLocalDate() {
        // Converts back to one-based months; for example, Calendar MONTH 0 becomes LocalDate month
        // 1.
        return new LocalDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    private static Calendar fromDate(LocalDate date) {
        // Shifts to Calendar's zero-based months; for example, LocalDate month 3 becomes Calendar
        // month 2.
        return new GregorianCalendar(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
    }

    /**
     * Does nothing and exists only because the parent constructor requires a listener.
     */
    private static class StubListener implements OnDateSetListener {
        @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        }
    }
}
