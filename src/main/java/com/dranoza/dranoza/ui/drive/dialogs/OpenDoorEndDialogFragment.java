/*
 * Shows a blocking alert when a ride cannot end because a door is open. Its retry button calls
 * initiateEndRide, and its cancel button calls clearDriveFragmentActionState.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.dranoza.dranoza.R;

public class OpenDoorEndDialogFragment extends BaseDriveFragmentErrorDialogFragment {

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // The dialog cannot be cancelled, so only the two buttons close it.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.door_open_title)
                .setMessage(R.string.end_door_open_message)
                .setPositiveButton(R.string.try_again, ( dialogInterface, i ) ->
                        initiateEndRide())
                .setNegativeButton(R.string.ride_error_cancel, ( dialogInterface, i ) ->
                        clearDriveFragmentActionState())
                .create();
    }
}
