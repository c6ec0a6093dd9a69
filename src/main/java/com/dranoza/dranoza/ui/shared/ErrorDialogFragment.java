/*
 * Holds a Dialog handed in from outside through setDialog and returns that same object both when
 * the fragment builds its dialog and from getDialog.
 */
package com.dranoza.dranoza.ui.shared;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

public class ErrorDialogFragment extends DialogFragment {

    private Dialog dialog;

    @Inject
    public ErrorDialogFragment(){

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // Recreated by the system (rotation, process restore) without setDialog: show nothing.
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public Dialog getDialog(){
        return dialog;
    }

    /**
     * Call this before the fragment builds its dialog, because onCreateDialog reads this field at
     * that point and a null value turns dialog showing off.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
