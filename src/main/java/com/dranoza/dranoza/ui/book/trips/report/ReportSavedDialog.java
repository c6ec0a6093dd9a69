/*
 * Shows a non-cancelable notice after a report is saved, with one button to finish and one to
 * report more. The positive button runs the Runnable given to newInstance, and the negative button
 * has no listener, so it only dismisses. onStart and onStop report to the New Relic
 * ApplicationStateMonitor.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.dranoza.dranoza.R;

@Instrumented
public class ReportSavedDialog extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;
    private Runnable action;

    public static ReportSavedDialog newInstance(Runnable action) {
        ReportSavedDialog dialog = new ReportSavedDialog();
        // The action lives in a plain field set only here, not in the fragment's arguments.
        dialog.action = action;
        // Non-cancelable, so back or a tap outside does not close it and the user must pick a
        // button.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.dialog_report_saved_title);
        builder.setMessage(R.string.dialog_report_saved_message)
                .setPositiveButton(R.string.dialog_report_saved_no_more_to_report, (dialogInterface, i) -> action.run())
                .setNegativeButton(R.string.dialog_report_saved_report_more, null);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported to the monitor so it tracks this dialog the way it tracks
        // activities.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
