/*
 * Shows a confirmation dialog for cancelling a reservation hold and reports the user's answer to
 * the DriveFragment that hosts it. The affirmative action calls the parent's cancelReservation.
 * The negative action, which the back key also fires, calls enableCarCommandsUi so the parent's
 * car controls work again.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.DriveFragment;
import com.dranoza.dranoza.ui.shared.BaseDialogFragment;

public class CancelHoldDialog extends BaseDialogFragment {

    /**
     * This is the argument key under which newInstance stores the reservation id.
     */
    private static final String BUNDLE_RESERVATION_ID = "reservationId";

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // These base-class setters take the resolved title and body strings, while the button
        // setters below take resource ids.
        setTitle(getString(R.string.confirm_cancel_title));
        setMessage(getString(R.string.confirm_cancel_body));

        setAffirmative(R.string.confirm_button_label);
        setDismissive(R.string.cancel_button_label);
    }

    /**
     * The reservation id goes in the arguments so it survives fragment recreation.
     */
    public static CancelHoldDialog newInstance(String reservationId) {

        CancelHoldDialog dialogFragment = new CancelHoldDialog();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_RESERVATION_ID, reservationId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With outside touches disabled, the dialog can be closed only by its buttons or the back
        // key, and the back key notifies the parent.
        dialog.setCanceledOnTouchOutside(false);
        setBackKeyListener(dialog);

        return dialog;
    }

    /**
     * The parent fragment must be a DriveFragment, or this cast throws.
     */
    @Override
    protected void handleNegativeAction() {
        ((DriveFragment) getParentFragment()).enableCarCommandsUi();
    }

    @Override
    protected void handleAction() {
        // DriveFragment cancels the reservation of the trip it shows, so the stored id is not passed.
        ((DriveFragment) getParentFragment()).cancelReservation();
    }

    private void setBackKeyListener( Dialog dialog ) {
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Only the key release is checked, so one back press calls handleNegativeAction once
            // rather than on both the down and up events.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                handleNegativeAction();
            }
            // Returning false leaves the event unconsumed, so the dialog's normal back handling
            // still runs after the parent is told.
            return false;
        });
    }
}
