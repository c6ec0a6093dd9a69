/*
 * Hosts the day picker list and keeps the chosen position in the fragment, separate from the
 * adapter's own copy. The adapter is created in onCreate, and the binding in onCreateView;
 * scrollToDay needs the binding, and getSelectedDay needs the adapter. A tap in the adapter calls
 * dayPickerChanged, which stores the position and reports the matching date to the listener. The
 * position is saved to the instance state, restored in onCreate, and copied back into the adapter
 * in onCreate and onResume.
 */
package com.dranoza.dranoza.widgets.daypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.databinding.FragmentDayPickerWidgetBinding;
import com.dranoza.dranoza.helpers.TimeHelper;

import java.time.LocalDate;

import javax.inject.Inject;

public class DayPickerWidgetFragment extends Hilt_DayPickerWidgetFragment implements DayPickerAdapter.DayPickerAdapterListener {

    private static final String BUNDLE_SELECTED_POSITION = "selectedPosition";
    @Inject
    TimeHelper timeHelper;
    FragmentDayPickerWidgetBinding binding;

    private DayPickerAdapter adapter;
    private DayPickerListener dayPickerListener;
    private int selectedPosition;

    @Override
    public void dayPickerChanged(int position) {
        // Stored before the listener runs so that getSelectedDay returns the newly tapped date.
        setSelectedItem(position);
        if (dayPickerListener != null) {
            dayPickerListener.onDayPicked(getSelectedDay());
        }

    }

    public DayPickerListener getDayPickerListener() {
        return dayPickerListener;
    }

    public LocalDate getSelectedDay() {
        // Converts the stored position through the adapter, so a position set from an out-of-range
        // date gives a date outside the listed days.
        return adapter.getDate(selectedPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DayPickerAdapter(timeHelper);
        adapter.setDayPickerAdapterListener(this);
        // On a first launch nothing is restored, and both copies keep their default of position 0.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(BUNDLE_SELECTED_POSITION);
            adapter.setSelectedItemPosition(selectedPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentDayPickerWidgetBinding.inflate(layoutInflater, viewGroup, false);
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes any selection set through setSelectedDay while paused into the adapter; rows that
        // are already bound are not refreshed by this call.
        adapter.setSelectedItemPosition(selectedPosition);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_SELECTED_POSITION, selectedPosition);
    }

    public void scrollToDay(LocalDate date) {
        int position = adapter.getPosition(date);
        binding.horizontalListView.scrollToPosition(position);
    }

    public void setDayPickerListener(DayPickerListener dayPickerListener) {
        this.dayPickerListener = dayPickerListener;
    }

    public void setSelectedDay(LocalDate date) {
        // Changes only the fragment's copy; the adapter picks it up in onResume.
        setSelectedItem(adapter.getPosition(date));
    }

    private void setSelectedItem(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void setupRecyclerView() {
        binding.horizontalListView.setAdapter(adapter);
        binding.horizontalListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.horizontalListView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    public interface DayPickerListener {
        void onDayPicked(LocalDate selectedDay);
    }

}
