/*
 * Shows a blocking alert when a ride cannot end because the ignition is still on. Try again calls
 * the inherited initiateEndRide, and cancel calls clearDriveFragmentActionState.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.dranoza.dranoza.R;

public class IgnitionOnEndDialogFragment extends BaseDriveFragmentErrorDialogFragment {

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // The dialog cannot be cancelled, so back presses and outside taps are ignored and the
        // user must choose one of the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.ignition_on_title)
                .setMessage(R.string.end_ignition_on_message)
                .setPositiveButton(R.string.ride_error_try_again, ( dialogInterface, i ) ->
                        initiateEndRide())
                .setNegativeButton(R.string.ride_error_cancel, ( dialogInterface, i ) ->
                        clearDriveFragmentActionState())
                .create();
    }
}
