/*
 * Shows a blocking alert when a ride cannot end because the key is not in the vehicle. Its
 * positive button retries through initiateEndRide, and its negative button resets state through
 * clearDriveFragmentActionState.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.dranoza.dranoza.R;

public class KeyNotInVehicleDialogFragment extends BaseDriveFragmentErrorDialogFragment {

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // The dialog cannot be cancelled, so neither the back key nor an outside tap can close it
        // without choosing one of the buttons.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.key_not_in_car_title)
                .setMessage(R.string.key_not_in_car_error_message)
                .setPositiveButton(R.string.ride_error_try_again, ( dialogInterface, i ) ->
                        initiateEndRide())
                .setNegativeButton(R.string.ride_error_cancel, ( dialogInterface, i ) ->
                        clearDriveFragmentActionState())
                .create();
    }
}
