/*
 * Feeds a horizontal list of 365 consecutive days, starting at the adapter's construction-time
 * date, and tracks which one is checked. A position maps to a date by adding that many days to the
 * start date, and getPosition reverses this. A tap first tells the listener, then checks the
 * tapped view and asks the list to rebind the previously selected item so it unchecks. The owning
 * fragment can push a selection in with setSelectedItemPosition, but that call does not refresh
 * any bound rows.
 */
package com.dranoza.dranoza.widgets.daypicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.TimeHelper;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

class DayPickerAdapter extends RecyclerView.Adapter {

    /**
     * Fixes the list length, so the last reachable day is start date plus 364.
     */
    private static final int DAYS_IN_YEAR = 365;
    private final TimeHelper timeHelper;
    /**
     * Captured once at construction, so the list does not move forward if the app stays open past
     * midnight.
     */
    private final LocalDate currentDate;
    /**
     * Defaults to 0, which leaves the first day (the start date) checked until something else is
     * set.
     */
    private int selectedItemPosition;
    private DayPickerAdapterListener dayPickerAdapterListener;

    public DayPickerAdapter(TimeHelper timeHelper) {
        this.timeHelper = timeHelper;
        this.currentDate = timeHelper.getCurrentLocalDateTime().toLocalDate();
    }

    public LocalDate getDate(int position) {
        return currentDate.plusDays(position);
    }

    @Override
    public int getItemCount() {
        return DAYS_IN_YEAR;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For example, a date three days after the start date gives 3. Earlier dates give negative
     * values, and dates 365 or more days ahead fall past the last item; neither case is clamped.
     */
    public int getPosition(LocalDate date) {
        return (int) ChronoUnit.DAYS.between(currentDate, date);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) ((ItemViewHolder)holder).itemView;
        LocalDate date = getDate(position);
        view.setText(timeHelper.formatDateWithoutYear(date));
        // Rebinding relies on this check, so a row that was notified below turns unchecked once
        // the selection has moved away from it.
        view.setChecked(selectedItemPosition == position);
        view.setOnClickListener(v -> {
            if (dayPickerAdapterListener != null) {
                // The listener runs before selectedItemPosition changes, so during this call the
                // adapter still holds the old selection.
                dayPickerAdapterListener.dayPickerChanged(holder.getAdapterPosition());
            }
            ((CheckedTextView) v).setChecked(true);
            int lastSelectedPosition = selectedItemPosition;
            selectedItemPosition = holder.getAdapterPosition();
            // Only the old row is rebound; the tapped row shows its checked state through the
            // direct setChecked above.
            notifyItemChanged(lastSelectedPosition);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_picker, parent, false);
        return new ItemViewHolder(view);

    }

    public void setDayPickerAdapterListener(DayPickerWidgetFragment dayPickerWidgetFragment) {
        this.dayPickerAdapterListener = dayPickerWidgetFragment;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface DayPickerAdapterListener {
        void dayPickerChanged(int position);
    }

}
