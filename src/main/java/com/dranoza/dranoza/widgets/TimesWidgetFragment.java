package com.dranoza.dranoza.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.libui.ViewHelper;
import com.dranoza.dranoza.shared.StartOrEnd;
import com.dranoza.dranoza.ui.book.LocalDatePickerDialog;
import com.dranoza.dranoza.ui.book.LocalTimePickerDialog;
import com.dranoza.dranoza.ui.shared.BaseFragment;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * Hosts two date selectors and two time selectors for a start and an end value. Each confirmed
 * picker choice updates one value, keeps the end at least minimumDuration minutes after the start,
 * and reports both values to the host. Either value may be null; a null value shows an empty date
 * and BLANK_TIME.
 */
public class TimesWidgetFragment extends BaseFragment
        implements LocalDatePickerDialog.OnDateSetListener, LocalTimePickerDialog.OnTimeSetListener {

    static final String DATE_PICKER_DIALOG_TAG = "DatePickerDialog";
    static final String TIME_PICKER_DIALOG_TAG = "TimePickerDialog";
    private static final String START_DATE_TIME_KEY = "startDateTime";
    private static final String END_DATE_TIME_KEY = "endDateTime";
    private static final String MINIMUM_DURATION_KEY = "minimumDuration";
    private static final String START_EDITABLE_KEY = "startEditable";
    private static final String BLANK_TIME = "--:--";
    public static final int THIRTY_MINUTE_INTERVAL = 30;
    /**
     * minimumDuration only ever holds this or the 60-minute default. isSetForOneWayReservation
     * compares against 30, so any other 30-minute minimum would also read as one-way.
     */
    public static final int ONE_WAY_MINIMUM_THIRTY_MINUTES = 30;
    public static final int ONE_HOUR = 1;
    private static final int DEFAULT_MINIMUM_SIXTY_MINUTES = 60;

    public interface TimesWidgetFragmentListener {
        void dateTimesChanged(StartOrEnd startOrEnd, LocalDateTime startDateTime, LocalDateTime endDateTime);
    }

    @Inject
    TimeHelper timeHelper;
    @Inject
    LocalDatePickerDialog localDatePickerDialog;
    @Inject
    LocalTimePickerDialog localTimePickerDialog;

    @BindView(R.id.start_date_selector)
    View startDateSelector;
    @BindView(R.id.start_time_selector)
    View startTimeSelector;

    LocalDateTime startDateTime;
    LocalDateTime endDateTime;
    /**
     * Records which selector opened the current picker, so the shared onDateSet and onTimeSet
     * callbacks know which value to change. Only the click handlers set it, and it is null before
     * the first click.
     */
    StartOrEnd startOrEnd;
    boolean startEditable = true;
    private int minimumDuration = DEFAULT_MINIMUM_SIXTY_MINUTES;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // notifyDateTimesChanged later casts the host to this listener without checking, so the
        // host is checked here.
        assertHostImplements(TimesWidgetFragmentListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys must match onSaveInstanceState. Null date times are saved as null and come back
        // as null.
        if (savedInstanceState != null) {
            startDateTime = (LocalDateTime) savedInstanceState.getSerializable(START_DATE_TIME_KEY);
            endDateTime = (LocalDateTime) savedInstanceState.getSerializable(END_DATE_TIME_KEY);
            startEditable = savedInstanceState.getBoolean(START_EDITABLE_KEY);
            minimumDuration = savedInstanceState.getInt(MINIMUM_DURATION_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_times_widget, parent, false /* attachToParent */);
        ButterKnife.bind(this, root);
        // getView() is still null inside onCreateView, so the new root is passed in directly.
        updateView(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView(getView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(START_DATE_TIME_KEY, startDateTime);
        outState.putSerializable(END_DATE_TIME_KEY, endDateTime);
        outState.putBoolean(START_EDITABLE_KEY, startEditable);
        outState.putInt(MINIMUM_DURATION_KEY, minimumDuration);
    }

    /**
     * If the chosen value is null, it is first filled from calculateForNullDateTime, keeping only
     * that value's time. Example: start is null, end is 14:00 on the 5th, and the minimum is 60.
     * Picking the 7th gives a start of 13:00 on the 7th. setDate then finds the end before the
     * start and moves the end to 14:00 on the 7th.
     */
    @Override
    public void onDateSet(LocalDate selectedDate) {
        // updating the date of null date time should set time to a default time when user select date from date picker
        if (startOrEnd == StartOrEnd.START && startDateTime == null
                || startOrEnd == StartOrEnd.END && endDateTime == null) {
            LocalDateTime localDateTime = calculateForNullDateTime(startOrEnd);
            localDateTime = selectedDate.toLocalDateTime(localDateTime.toLocalTime());
            setStartOrEndDateTime(localDateTime);
        }

        // This must run after the null fill, because setDate reads the chosen value's current
        // time.
        setDate(startOrEnd, selectedDate);
        notifyDateTimesChanged(startOrEnd);
    }

    /**
     * This mirrors onDateSet. A null value takes its date from calculateForNullDateTime and its
     * time from the pick.
     */
    @Override
    public void onTimeSet(LocalTime selectedTime) {
        // updating the time of null date time should set date to a default date when user select time from time picker
        if (startDateTime == null && startOrEnd == StartOrEnd.START
                || endDateTime == null && startOrEnd == StartOrEnd.END) {
            LocalDateTime localDateTime = calculateForNullDateTime(startOrEnd);
            localDateTime = localDateTime.toLocalDate().toLocalDateTime(selectedTime);
            setStartOrEndDateTime(localDateTime);
        }

        setTime(startOrEnd, selectedTime);
        notifyDateTimesChanged(startOrEnd);
    }

    @OnClick(R.id.start_date_selector)
    public void onClickStartDateSelector() {
        // Set before the picker opens, because calculateDateTime and the picker callbacks read it.
        startOrEnd = StartOrEnd.START;
        showDatePicker(startDateTime);
    }

    @OnClick(R.id.start_time_selector)
    public void onClickStartTimeSelector() {
        startOrEnd = StartOrEnd.START;
        showTimePicker(startDateTime);
    }

    @OnClick(R.id.end_date_selector)
    public void onClickEndDateSelector() {
        startOrEnd = StartOrEnd.END;
        showDatePicker(endDateTime);
    }

    @OnClick(R.id.end_time_selector)
    public void onClickEndTimeSelector() {
        startOrEnd = StartOrEnd.END;
        showTimePicker(endDateTime);
    }

    /**
     * Sets both values with no minimum-duration check and no listener call. It redraws only once a
     * view exists; before that, onCreateView draws the values.
     */
    public void setTimes(LocalDateTime start, LocalDateTime end) {
        startDateTime = start;
        endDateTime = end;
        View root = getView();
        if (root != null) {
            updateView(root);
        }
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    /**
     * Does not redraw. The selectors' enabled state changes at the next updateView, on resume or
     * after a selection.
     */
    public void setStartEditable(boolean editable) {
        startEditable = editable;
    }

    public boolean getStartEditable() {
        return startEditable;
    }

    /**
     * One-way uses a 30-minute minimum and locks the start. Passing false restores 60 but leaves
     * the start locked. Values already set are not re-checked against the new minimum.
     */
    public void setForOneWayReservation(boolean isOneWayReservation) {
        minimumDuration = isOneWayReservation ?  ONE_WAY_MINIMUM_THIRTY_MINUTES : DEFAULT_MINIMUM_SIXTY_MINUTES;
        if (isOneWayReservation) {
            setStartEditable(false);
        }
    }

    public boolean isSetForOneWayReservation() {
        return minimumDuration == ONE_WAY_MINIMUM_THIRTY_MINUTES;
    }

    /**
     * Applies a new date and keeps the chosen value's time. The chosen value must be non-null. If
     * timeHelper.isTimeDstValid rejects the candidate, or startOrEnd is null, nothing changes and
     * a message is shown.
     */
    protected void setDate(StartOrEnd startOrEnd, LocalDate date) {
        boolean selectionWasValid = true;
        if (startOrEnd == StartOrEnd.START) {
            LocalDateTime startDateTimeCandidate = date.toLocalDateTime(startDateTime.toLocalTime());
            if (timeHelper.isTimeDstValid(startDateTimeCandidate)) {
                setStartAndAdjustEnd(startDateTimeCandidate);
            } else {
                selectionWasValid = false;
            }
        } else if (startOrEnd == StartOrEnd.END) {
            LocalDateTime endDateTimeCandidate = date.toLocalDateTime(endDateTime.toLocalTime());
            if (timeHelper.isTimeDstValid(endDateTimeCandidate)) {
                setEndAndAdjustStart(endDateTimeCandidate);
            } else {
                selectionWasValid = false;
            }
        } else {
            selectionWasValid = false;
        }
        if (selectionWasValid) {
            updateView(getView());
        } else {
            showMessage(getString(R.string.invalid_datetime_selection));
        }
    }

    /**
     * Like setDate, but the candidate is first passed through timeHelper.truncateToHalfHour. The
     * stored time can therefore differ from the picked one.
     */
    protected void setTime(StartOrEnd startOrEnd, LocalTime time) {
        boolean selectionWasValid = true;
        if (startOrEnd == StartOrEnd.START) {
            LocalDateTime startDateTimeCandidate = timeHelper.truncateToHalfHour(replaceLocalTime(startDateTime, time));
            if (timeHelper.isTimeDstValid(startDateTimeCandidate)) {
                setStartAndAdjustEnd(startDateTimeCandidate);
            } else {
                selectionWasValid = false;
            }
        } else if (startOrEnd == StartOrEnd.END) {
            LocalDateTime endDateTimeCandidate = timeHelper.truncateToHalfHour(replaceLocalTime(endDateTime, time));
            if (timeHelper.isTimeDstValid(endDateTimeCandidate)) {
                setEndAndAdjustStart(endDateTimeCandidate);
            } else {
                selectionWasValid = false;
            }
        } else {
            selectionWasValid = false;
        }
        if (selectionWasValid) {
            updateView(getView());
        } else {
            showMessage(getString(R.string.invalid_datetime_selection));
        }
    }

    private void showDatePicker(LocalDateTime localDateTime) {
        // A picker with this tag already in the activity's fragment manager means one is open, so
        // a later tap does not stack a second one.
        if (pickerAlreadyVisible(DATE_PICKER_DIALOG_TAG)) {
            return;
        }

        // A null value opens the picker at a default, which is not stored until a choice is made.
        localDateTime = calculateDateTime(localDateTime);
        localDatePickerDialog.initialize(this, localDateTime);
        localDatePickerDialog.setMinDate(timeHelper.getLocalDateYesterday());
        localDatePickerDialog.dismissOnPause(true);
        localDatePickerDialog.show(getActivity().getFragmentManager(), DATE_PICKER_DIALOG_TAG);
    }

    private void showTimePicker(LocalDateTime localDateTime) {
        if (pickerAlreadyVisible(TIME_PICKER_DIALOG_TAG)) {
            return;
        }

        localDateTime = calculateDateTime(localDateTime);
        localTimePickerDialog.initialize(this, localDateTime, DateFormat.is24HourFormat(getActivity()));
        localTimePickerDialog.setTimeInterval(ONE_HOUR, THIRTY_MINUTE_INTERVAL);
        localTimePickerDialog.dismissOnPause(true);
        localTimePickerDialog.show(getActivity().getFragmentManager(), TIME_PICKER_DIALOG_TAG);
    }

    private boolean pickerAlreadyVisible(String pickerTag) {
        return getActivity().getFragmentManager().findFragmentByTag(pickerTag) != null;
    }

    private LocalDateTime calculateDateTime(LocalDateTime localDateTime) {
        if (localDateTime == null) {
            return calculateForNullDateTime(startOrEnd);
        }
        return localDateTime;
    }

    private void updateView(View view) {
        if (startDateTime != null) {
            ViewHelper.setSubviewText(view, R.id.start_date_text, timeHelper.formatDateWithoutYear(startDateTime.toLocalDate()));
            ViewHelper.setSubviewText(view, R.id.start_time_text, timeHelper.formatTime(startDateTime.toLocalTime()));
        } else {
            ViewHelper.setSubviewText(view, R.id.start_date_text, "");
            ViewHelper.setSubviewText(view, R.id.start_time_text, BLANK_TIME);
        }
        if (endDateTime != null) {
            ViewHelper.setSubviewText(view, R.id.end_date_text, timeHelper.formatDateWithoutYear(endDateTime.toLocalDate()));
            ViewHelper.setSubviewText(view, R.id.end_time_text, timeHelper.formatTime(endDateTime.toLocalTime()));
        } else {
            ViewHelper.setSubviewText(view, R.id.end_date_text, "");
            ViewHelper.setSubviewText(view, R.id.end_time_text, BLANK_TIME);
        }
        // Only the start selectors are toggled; the end selectors stay enabled.
        startDateSelector.setEnabled(startEditable);
        startTimeSelector.setEnabled(startEditable);
    }

    /**
     * Gives a default for a null value. If both values are null, the start is the current time
     * passed through truncateToHalfHour, and the end is that time plus minimumDuration. Otherwise
     * the default is derived from the other value: an end of 15:30 with a 30-minute minimum gives
     * a start of 15:00. Callers only ask for a null value, so the throws fire only when asked for
     * a value that is set while the other is null.
     */
    private LocalDateTime calculateForNullDateTime(StartOrEnd startOrEnd) {
        // if both startTime and endTime are null get the current time and adjust
        if (startDateTime == null && endDateTime == null) {
            LocalDateTime currentTime = timeHelper.truncateToHalfHour(timeHelper.getCurrentLocalDateTime());
            if (startOrEnd == StartOrEnd.START) {
                return currentTime; // 12:00 PM for example
            } else {
                return currentTime.plusMinutes(minimumDuration); // 1:00 PM for example
            }
        } else if (startOrEnd == StartOrEnd.START) {
            // subtract the minimum duration from endDateTime to get the start time
            if (endDateTime == null) {
                throw new IllegalStateException("endDateTime should not be null");
            }
            return endDateTime.minusMinutes(minimumDuration);
        } else {
            // add the minimum duration to startDateTime to get the end time
            if (startDateTime == null) {
                throw new IllegalStateException("startDateTime should not be null");
            }
            return startDateTime.plusMinutes(minimumDuration);
        }
    }

    private void setStartOrEndDateTime(LocalDateTime localDateTime) {
        if (startOrEnd == StartOrEnd.START) {
            startDateTime = localDateTime;
        } else if (startOrEnd == StartOrEnd.END) {
            endDateTime = localDateTime;
        }
    }

    /**
     * Either value may be null here.
     */
    private void notifyDateTimesChanged(StartOrEnd startOrEnd) {
        TimesWidgetFragmentListener listener = (TimesWidgetFragmentListener) getHostActivityOrFragment();
        listener.dateTimesChanged(startOrEnd, startDateTime, endDateTime);
    }

    /**
     * An end less than minimumDuration after the new start, including one before it, is moved.
     * Example: an end of 14:30 with a new start of 14:00 and a minimum of 60 becomes 15:00.
     */
    private void setStartAndAdjustEnd(LocalDateTime newStartDateTime) {
        startDateTime = newStartDateTime;
        if (startDateTime != null && endDateTime != null && !isSelectionValid()) {
            endDateTime = newStartDateTime.plusMinutes(minimumDuration);
        }
    }

    private void setEndAndAdjustStart(LocalDateTime newEndDateTime) {
        // The end is always taken while either time is unset; once both are set and the start is
        // locked for editing, the new end must keep the minimum duration.
        if (startDateTime == null ||  endDateTime == null || isNewEndValid(newEndDateTime)) {
            endDateTime = newEndDateTime;
        }
        // Example: the start is editable, the start is 13:00, the new end is 13:30 and the minimum
        // is 60. The end becomes 13:30 and the start moves back to 12:30.
        // A locked start never moves; a too-short end is moved forward instead.
        if (startDateTime != null && endDateTime != null && !isSelectionValid()) {
            if (startEditable) {
                startDateTime = newEndDateTime.minusMinutes(minimumDuration);
            } else {
                endDateTime = startDateTime.plusMinutes(minimumDuration);
            }
        }
    }

    private boolean isSelectionValid() {
        return timeHelper.getDurationInMinutes(startDateTime, endDateTime) >= minimumDuration;
    }

    /**
     * While the start is editable, any end is accepted because the start can move back. Once it is
     * locked, the end must keep the minimum.
     */
    private boolean isNewEndValid(LocalDateTime newEndDateTime) {
        return  startEditable || timeHelper.getDurationInMinutes(startDateTime, newEndDateTime) >= minimumDuration;
    }

    /**
     * Replaces only the fields present in a LocalTime and keeps the date.
     */
    private LocalDateTime replaceLocalTime(LocalDateTime dateTime, LocalTime localTime) {
        return dateTime.withFields(localTime);
    }
}
