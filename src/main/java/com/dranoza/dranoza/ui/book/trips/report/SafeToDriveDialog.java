/*
 * Puts the safe-to-drive question in a platform DialogFragment whose two buttons each run a
 * Runnable supplied to newInstance. The button lambdas call handleAction and handleNegativeAction,
 * which are where those Runnables run. onStart and onStop report visibility to the New Relic
 * ApplicationStateMonitor.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.dranoza.dranoza.R;

/**
 * Asks the user whether the car is safe to drive.
 */
@Instrumented
public class SafeToDriveDialog extends DialogFragment implements TraceFieldInterface {
  public Trace _nr_trace;
  /**
   * Both Runnables are set only in newInstance.
   */
  private Runnable negativeAction;
  private Runnable positiveAction;

  /**
   * Unlike ReportSavedDialog, this dialog is left cancelable, so closing it by cancelling runs
   * neither action.
   */
  public static SafeToDriveDialog newInstance(Runnable positiveAction,  Runnable negativeAction) {
    SafeToDriveDialog dialog = new SafeToDriveDialog();
    dialog.positiveAction = positiveAction;
    dialog.negativeAction = negativeAction;
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
    builder.setMessage(getString(R.string.dialog_damage_sure_you_feel_safe));
    builder.setTitle(getString(R.string.dialog_damage_is_car_safe));
    // Both lambdas ignore the dialog and button id they receive and delegate to the handler
    // methods.
    builder.setPositiveButton(R.string.dialog_yes, (dialog, id) -> handleAction())
            .setNegativeButton(R.string.dialog_damage_no_call_dranoza, (dialog, id) -> handleNegativeAction());
    return builder.create();
  }

  void handleAction() {
    positiveAction.run();
  }

  /**
   * Runs the action given for the button that offers to call Dranoza.
   */
  void handleNegativeAction() {
    negativeAction.run();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Start and stop are reported to the monitor in the same way as in ReportSavedDialog.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
