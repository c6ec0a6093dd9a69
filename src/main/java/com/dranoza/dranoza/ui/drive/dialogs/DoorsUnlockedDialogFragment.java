/*
 * Shows a non-cancelable alert saying the doors are unlocked. Its single OK button hands control
 * back to the parent fragment so the car command controls come back on. Start and stop are
 * reported to ApplicationStateMonitor, and the trace setter only stores the trace it is given.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.VehicleActionsView;

@Instrumented
public class DoorsUnlockedDialogFragment extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With cancel turned off, back presses and outside taps do nothing, so OK is the only way
        // to close the dialog.
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.doors_unlocked_title)
                .setMessage(R.string.doors_unlocked_message)
                .setPositiveButton(R.string.ride_error_ok, (dialog, which) -> {
                    handleOk();
                });

        return builder.create();
    }

    private void handleOk() {
        ((VehicleActionsView) getParentFragment()).enableCarCommandsUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
}
