/*
 * Shows a screen built from DriveProblemBinding with a tip message and a button labelled from
 * book_a_car. Tapping the button relaunches HomeActivity as a new task on its default target
 * screen. onCreateView inflates the layout and wires the click listener. onResume sets both texts,
 * so they are reapplied each time the fragment comes back to the foreground.
 */
package com.dranoza.dranoza.ui.drive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.databinding.DriveProblemBinding;
import com.dranoza.dranoza.ui.home.HomeActivity;
import com.dranoza.dranoza.ui.home.TargetScreen;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoActiveReservationsFragment extends Hilt_NoActiveReservationsFragment {
    DriveProblemBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        binding = DriveProblemBinding.inflate(layoutInflater, viewGroup, false);
        binding.driveProblemButton.setOnClickListener(v -> onSearchButtonClicked());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is assigned in onCreateView, which the fragment lifecycle runs before onResume,
        // so it is set by the time these texts are applied.
        binding.driveProblemMessageText.setText(getString(R.string.trip_tip_text));
        binding.driveProblemButton.setText(getString(R.string.book_a_car));
    }

    public static NoActiveReservationsFragment newInstance() {
        return new NoActiveReservationsFragment();
    }

    public void onSearchButtonClicked() {
        // requireContext throws if the fragment is no longer attached. The two trailing nulls are
        // passed straight through to launchHomeAsNewTask.
        HomeActivity.Companion.launchHomeAsNewTask(requireContext(), TargetScreen.DEFAULT, null, null);
    }
}
