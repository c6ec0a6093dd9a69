/*
 * Shows a problem message given at creation, with a retry button. newInstance stores the message
 * in the arguments, onCreateView inflates the layout and wires the button, and onResume shows the
 * message. A click calls retryDriveFragment on the object returned by getHostActivity.
 */
package com.dranoza.dranoza.ui.drive;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoza.dranoza.databinding.DriveProblemBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DriveRetryFragment extends Hilt_DriveRetryFragment<DriveRetryFragment.RetryDriveFragmentListener> {

    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    DriveProblemBinding binding;

    /**
     * Relies on the arguments set by newInstance. A fragment built with the bare constructor has
     * none, and getArguments would return null here.
     */
    private String getMessage() {
        return getArguments().getString(KEY_MESSAGE);
    }

    public static DriveRetryFragment newInstance(String message) {
        DriveRetryFragment fragment = new DriveRetryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DriveProblemBinding.inflate(inflater, container, false);
        binding.driveProblemButton.setOnClickListener(view -> onRetryButtonClicked());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here rather than in onCreateView, so the text is reapplied on every resume. binding
        // is already set because onCreateView runs first.
        binding.driveProblemMessageText.setText(getMessage());
        binding.driveProblemMessageText.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.tripTipHeader.setVisibility(View.GONE);
    }

    public void onRetryButtonClicked() {
        getHostActivity().retryDriveFragment();
    }

    public interface RetryDriveFragmentListener {
        void retryDriveFragment();
    }
}
