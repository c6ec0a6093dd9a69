/*
 * Shows a modal alert about an open door whose only button, OK, calls
 * clearDriveFragmentActionState.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dranoza.dranoza.R;

public class OpenDoorLockDialogFragment extends BaseDriveErrorDialogFragment {

    public OpenDoorLockDialogFragment() {
        super(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches cannot dismiss the dialog, so it closes through the OK
        // handler, which clears the action state.
        setCancelable(false);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.door_open_title)
                .setMessage(R.string.lock_door_open_message)
                .setPositiveButton(R.string.dialog_ok,
                        (dialogInterface, i) -> clearDriveFragmentActionState())
                .create();
    }
}
