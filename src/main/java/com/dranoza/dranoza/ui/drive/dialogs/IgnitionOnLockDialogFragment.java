/*
 * Shows an alert that the user cannot dismiss by tapping outside or pressing back, titled and
 * worded from the ignition-on strings. Its two buttons either restart the lock sequence or clear
 * the drive fragment's action state.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dranoza.dranoza.R;

public class IgnitionOnLockDialogFragment extends BaseDriveErrorDialogFragment {
    public IgnitionOnLockDialogFragment() {
        super(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Turning off cancel means the dialog can close only through a button, so every exit path
        // leads either to a retry or to a state clear.
        this.setCancelable(false);
        return new AlertDialog.Builder(this.getActivity())
                .setTitle(R.string.ignition_on_title)
                .setMessage(R.string.lock_ignition_on_message)
                .setPositiveButton(R.string.try_again, (dialog, which) -> this.startLockSequence())
                .setNegativeButton(R.string.ride_error_cancel, (dialog, which) -> this.clearDriveFragmentActionState())
                .create();
    }
}
