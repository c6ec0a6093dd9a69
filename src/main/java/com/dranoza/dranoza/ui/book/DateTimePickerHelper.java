/*
 * Holds a start and an end date-time and lets the user edit either one through injected date and
 * time picker dialogs, keeping the end at least minimumDuration minutes after the start. A
 * show…Selector call records in startOrEnd which side is being edited, then opens a dialog that
 * calls back onDateSet or onTimeSet. Those callbacks first seed that side with a default if it is
 * empty. setDate or setTime then combines the pick with the side's other part, checks it with
 * TimeHelper.isTimeDstValid, pushes the opposite side if the gap is too short, and notifies the
 * listener, or shows an error toast. The three @Inject fields must be filled before any picker or
 * time method runs.
 */
package com.dranoza.dranoza.ui.book;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.StartOrEnd;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import javax.inject.Inject;


public class DateTimePickerHelper implements LocalDatePickerDialog.OnDateSetListener, LocalTimePickerDialog.OnTimeSetListener {

    public interface DateTimePickerListener {
        void updateStartEndTimes(LocalDateTime startDateTime, LocalDateTime endDateTime);
    }

    private final static int THIRTY_MINUTE_INTERVAL = 30;
    private final static int ONE_HOUR_INTERVAL = 1;
    /**
     * Minimum gap in minutes between start and end. It is used both to derive defaults and to push
     * the opposite side when a pick leaves the two too close.
     */
    private static final int DEFAULT_MINIMUM_SIXTY_MINUTES = 60;

    @Inject
    TimeHelper timeHelper;

    @Inject
    LocalDatePickerDialog localDatePickerDialog;

    @Inject
    LocalTimePickerDialog localTimePickerDialog;

    private final Context context;
    private final FragmentManager fragmentManager;
    private final DateTimePickerListener listener;
    /**
     * Starts at 60 and is not reassigned anywhere in this class.
     */
    private int minimumDuration = DEFAULT_MINIMUM_SIXTY_MINUTES;
    private ZoneId zoneId;

    /**
     * Null means that side has no value yet. Both stay null until initializeStartEndTimes,
     * setTimes or a dialog callback sets them.
     */
    LocalDateTime startDateTime;
    LocalDateTime endDateTime;
    /**
     * Side the open dialog edits. The show…Selector methods set it before opening a dialog, and
     * the dialog callbacks read it.
     */
    private StartOrEnd startOrEnd;

    public DateTimePickerHelper(Context context, FragmentManager fragmentManager, DateTimePickerListener listener, ZoneId zoneId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.zoneId = zoneId;
    }

    // Fills in default start and end times where none are set and notifies the listener.
    public void initializeStartEndTimes() {
        // The two defaults read the fields, not localStart. With both sides empty, the end is
        // therefore derived from the current time independently of the start. With only the start
        // set at 10:00, the end defaults to 11:00.
        LocalDateTime localStart = (startDateTime == null) ? calculateForNullDateTime(StartOrEnd.START) : startDateTime;
        LocalDateTime localEnd = (endDateTime == null) ? calculateForNullDateTime(StartOrEnd.END) : endDateTime;
        setTimes(localStart, localEnd, true);
    }

    /**
     * Stores both values as given, with no gap, order or DST check. Pass false to update without
     * calling the listener.
     */
    public void setTimes(LocalDateTime startDateTime, LocalDateTime endDateTime, boolean shouldNotify) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        if (shouldNotify) {
            notifyListener();
        }
    }

    /**
     * After clearing, the next picker opens at a default derived from the current time.
     */
    public void resetStartEndTimes(boolean shouldNotify) {
        setTimes(null, null, shouldNotify);
    }

    public void showStartDateSelector() {
        startOrEnd = StartOrEnd.START;
        showDatePicker(startDateTime);
    }

    public void showStartTimeSelector() {
        startOrEnd = StartOrEnd.START;
        showTimePicker(startDateTime, zoneId);
    }

    public void showEndDateSelector() {
        startOrEnd = StartOrEnd.END;
        showDatePicker(endDateTime);
    }

    public void showEndTimeSelector() {
        startOrEnd = StartOrEnd.END;
        showTimePicker(endDateTime, zoneId);
    }

    private void notifyListener() {
        listener.updateStartEndTimes(startDateTime, endDateTime);
    }

    /**
     * True when the side being edited is still empty. The date callback then seeds it so setDate
     * has a time of day to keep.
     */
    private boolean settingStartOrEndDate() {
        return (startOrEnd == StartOrEnd.START && startDateTime == null) || (startOrEnd == StartOrEnd.END && endDateTime == null);
    }

    /**
     * Same condition as settingStartOrEndDate, used by the time callback to seed a date to keep.
     */
    private boolean settingStartOrEndTime() {
        return (startDateTime == null && startOrEnd == StartOrEnd.START) || (endDateTime == null && startOrEnd == StartOrEnd.END);
    }

    /**
     * Leaves both fields unchanged when startOrEnd is null.
     */
    private void setStartOrEndDateTime(LocalDateTime dateTime) {
        if (startOrEnd == StartOrEnd.START) {
            startDateTime = dateTime;
        } else if (startOrEnd == StartOrEnd.END) {
            endDateTime = dateTime;
        }
    }

    /**
     * Keeps the date part of date and takes the whole time of day, including seconds, from time.
     */
    private LocalDateTime replaceLocalTime(LocalDateTime date, LocalTime time) {
        return LocalDateTime.of(date.toLocalDate(), time);
    }

    @Override
    public void onDateSet(LocalDate date, ZoneId zoneId2) {
        // Example: picking an end date while start is 10:00 and end is empty first sets end to
        // 11:00 on the picked date.
        if (settingStartOrEndDate()) {
            LocalDateTime dateTime = calculateForNullDateTime(startOrEnd);
            setStartOrEndDateTime(LocalDateTime.of(date, dateTime.toLocalTime()));
        }

        setDate(startOrEnd, date, zoneId2);
    }

    /**
     * The chosen side must already be non-null, or toLocalTime throws. If the combined value fails
     * the DST check, or startOrEnd is null, no field changes and only the toast is shown.
     */
    public void setDate(StartOrEnd startOrEnd, LocalDate date, ZoneId zoneId2) {
        if (startOrEnd == StartOrEnd.START) {
            LocalDateTime dateTime = LocalDateTime.of(date, startDateTime.toLocalTime());
            if (timeHelper.isTimeDstValid(dateTime, zoneId2)) {
                setStartAndAdjustEnd(dateTime);
                notifyListener();
                return;
            }
        } else if (startOrEnd == StartOrEnd.END) {
            LocalDateTime dateTime = LocalDateTime.of(date, endDateTime.toLocalTime());
            if (timeHelper.isTimeDstValid(dateTime, zoneId2)) {
                setEndAndAdjustStart(dateTime);
                notifyListener();
                return;
            }
        }

        showErrorToast();

    }

    @Override
    public void onTimeSet(LocalTime time, ZoneId zoneId2) {
        // Seeds the empty side with its default date so that setTime can replace just its time of
        // day.
        if (settingStartOrEndTime())  {
            LocalDateTime dateTime = calculateForNullDateTime(startOrEnd);
            setStartOrEndDateTime(LocalDateTime.of(dateTime.toLocalDate(), time));
        }

        setTime(startOrEnd, time, zoneId2);
    }

    /**
     * The pick is truncated by TimeHelper before the DST check. The precondition and failure path
     * are the same as in setDate: a non-null side, otherwise a toast with no change.
     */
    public void setTime(StartOrEnd startOrEnd, LocalTime time, ZoneId zoneId2) {
        if (startOrEnd == StartOrEnd.START) {
            LocalDateTime truncatedDateTime = timeHelper.truncateToHalfHour(replaceLocalTime(startDateTime, time));
            if (timeHelper.isTimeDstValid(truncatedDateTime, zoneId2)) {
                setStartAndAdjustEnd(truncatedDateTime);
                notifyListener();
                return;
            }
        } else if (startOrEnd == StartOrEnd.END) {
            LocalDateTime truncatedDateTime = timeHelper.truncateToHalfHour(replaceLocalTime(endDateTime, time));
            if (timeHelper.isTimeDstValid(truncatedDateTime, zoneId2)) {
                setEndAndAdjustStart(truncatedDateTime);
                notifyListener();
                return;
            }
        }

        showErrorToast();
    }

    /**
     * Moves the start back when the new gap is below minimumDuration. For example, with end 10:30
     * the start becomes 09:30. The start is kept when the gap is long enough.
     */
    private void setEndAndAdjustStart(LocalDateTime selectedDateTime) {
        endDateTime = selectedDateTime;

        if (startDateTime != null && endDateTime != null) {
            if (isSelectionInvalid()) {
                startDateTime = endDateTime.minusMinutes(minimumDuration);
            }
        }
    }

    /**
     * Mirror of setEndAndAdjustStart. For example, a start of 14:00 with a gap too short moves the
     * end to 15:00, and the end is kept otherwise.
     */
    private void setStartAndAdjustEnd(LocalDateTime selectedDateTime) {
        startDateTime = selectedDateTime;

        if (startDateTime != null && endDateTime != null) {
            if (isSelectionInvalid()) {
                endDateTime = startDateTime.plusMinutes(minimumDuration);
            }
        }
    }

    /**
     * Shared failure path for both setDate and setTime: it shows a long toast and leaves all state
     * unchanged.
     */
    private void showErrorToast() {
        Toast.makeText(context, context.getString(R.string.invalid_datetime_selection), Toast.LENGTH_LONG).show();
    }

    private void showDatePicker(LocalDateTime dateTime) {
        // Opens nothing while either dialog is already added, so the shared dialog objects are
        // never shown twice at once.
        if (anyOpenTimeOrDateDialogs()) return;

        // An empty side opens at its default rather than at null.
        LocalDateTime initialDateTime = calculateDateTime(dateTime);
        localDatePickerDialog.initialize(this, initialDateTime, this.zoneId);
        // The earliest selectable date is yesterday as given by TimeHelper, not today.
        localDatePickerDialog.setMinDate(timeHelper.getLocalDateYesterday());
        localDatePickerDialog.dismissOnPause(true);
        localDatePickerDialog.show(fragmentManager, null);
    }

    private void showTimePicker(LocalDateTime dateTime, ZoneId zoneId2) {
        if (anyOpenTimeOrDateDialogs()) return;

        LocalDateTime initialDateTime = calculateDateTime(dateTime);
        // Follows the device's 12- or 24-hour clock setting.
        localTimePickerDialog.initialize(this, initialDateTime, DateFormat.is24HourFormat(context), zoneId2);
        localTimePickerDialog.setTimeInterval(ONE_HOUR_INTERVAL, THIRTY_MINUTE_INTERVAL);
        localTimePickerDialog.dismissOnPause(true);
        localTimePickerDialog.show(fragmentManager, null);
    }

    private LocalDateTime calculateDateTime(LocalDateTime dateTime) {
        if (dateTime == null) {
            return calculateForNullDateTime(startOrEnd);
        } else {
            return dateTime;
        }
    }

    /**
     * Gives the default for one empty side. With both sides empty, start is the current time
     * truncated by TimeHelper and end is that value plus 60 minutes. Otherwise the default is 60
     * minutes away from the other side. Every caller asks only for a side that is null, so the
     * partner branch runs only when the partner is set. With the partner null as well, the
     * both-empty branch returns first.
     */
    private LocalDateTime calculateForNullDateTime(StartOrEnd startOrEnd) {
        LocalDateTime datime = null;

        // Start from scratch
        if (startDateTime == null && endDateTime == null) {
            datime = timeHelper.truncateToHalfHour(timeHelper.getCurrentLocalDateTime());
            if (startOrEnd == StartOrEnd.START) {
                return datime;
            } else {
                return datime.plusMinutes(minimumDuration);
            }
        }

        if (startOrEnd == StartOrEnd.START) {
            if (endDateTime != null) {
                return endDateTime.minusMinutes(minimumDuration);
            } else {
                throw new IllegalStateException("endDateTime should not be null");
            }
        } else {
            if (startDateTime != null) {
                return startDateTime.plusMinutes(minimumDuration);
            } else {
                throw new IllegalStateException("startDateTime should not be null");
            }
        }
    }

    private boolean isSelectionInvalid() {
        // Strict less-than: a gap of exactly minimumDuration minutes is accepted.
        return timeHelper.getDurationInMinutes(startDateTime, endDateTime) < minimumDuration;
    }

    private boolean anyOpenTimeOrDateDialogs() {
        // isAdded is true from when a dialog is shown until it is dismissed, and both dialogs are
        // checked.
        return this.localDatePickerDialog.isAdded() || this.localTimePickerDialog.isAdded();
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

}
