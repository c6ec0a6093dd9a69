/*
 * Shows a blocking dialog that explains why a member's account cannot be used and offers at most
 * one action to fix it. newInstance stores the Driver.Status and the member-service phone number
 * in the fragment arguments. onCreateDialog binds the views, sets up the refresh toolbar and
 * chooses the description text and button action for that status. Tapping the button sets
 * resolving and runs the stored action. Any dismissal while resolving is still false posts a
 * LogoutEvent on the bus.
 */
package com.dranoza.dranoza.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.squareup.otto.Bus;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.AccountProblemException;
import com.dranoza.dranoza.events.LogoutEvent;
import com.dranoza.dranoza.events.authentication.AccountStatusRefreshRequest;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.model.Driver;
import com.dranoza.dranoza.shared.injection.CanInject;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.EmptyRunnable;

import javax.inject.Inject;

@Instrumented
public class AccountProblemDialogFragment extends DialogFragment implements TraceFieldInterface {
  /**
   * These are the argument keys that newInstance writes and onCreateDialog reads back.
   */
  private static final String ACCOUNT_STATUS = "ACCOUNT_STATUS";
  private static final String MEMBER_SERVICE_PHONE_NUMBER = "MEMBER_SERVICE_PHONE_NUMBER";

  public Trace _nr_trace;

  /**
   * The injected fields stay null until onAttach runs the context's injector, so anything that
   * uses bus or tracker must run after attachment.
   */
  @Inject
  WebRedirectHelper webRedirectHelper;

  @Inject
  DialerHelper dialerHelper;

  @Inject
  LoggingHelper loggingHelper;

  @Inject
  Bus bus;

  @Inject
  Tracker tracker;

  /**
   * The view fields are only set once ButterKnife.bind runs in onCreateDialog.
   */
  @BindView(com.zc.android.R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.problem_description)
  TextView problemDescription;

  @BindView(R.id.resolve_problem_button)
  Button resolveProblemButton;

  /**
   * The action defaults to a no-op, so a status that never assigns one leaves the button doing
   * nothing. The resolving flag decides whether onDismiss logs the member out.
   */
  private Runnable problemResolution = EmptyRunnable.EMPTY_RUNNABLE;
  private boolean resolving = false;


  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Closing the dialog without starting a resolution logs the member out.
    if (!resolving) {
      bus.post(new LogoutEvent(false, "", AccountProblemException.INSTANCE));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must implement CanInject, otherwise the cast throws ClassCastException.
    CanInject.class.cast(context).inject(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    tracker.trackScreenView(getClass());
  }

  public static AccountProblemDialogFragment newInstance(Driver.Status status,
                                                         String memberServicePhoneNumber) {
    AccountProblemDialogFragment dialogFragment = new AccountProblemDialogFragment();
    Bundle args = new Bundle();
    // The status is required: a null status makes the switch in configureForSpecificProblem throw
    // NullPointerException.
    args.putSerializable(ACCOUNT_STATUS, status);
    args.putString(MEMBER_SERVICE_PHONE_NUMBER, memberServicePhoneNumber);
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog from the superclass is discarded and replaced with a plain Dialog using
    // ToolbarTheme.
    super.onCreateDialog(savedInstanceState);
    Dialog dialog = new Dialog(getActivity(), R.style.ToolbarTheme);
    dialog.setContentView(R.layout.dialog_account_problem);
    // Binding must follow setContentView and come before setupToolbar and
    // configureForSpecificProblem, because both of those write to the bound views.
    ButterKnife.bind(this, dialog);
    setupToolbar();
    Driver.Status status = (Driver.Status) getArguments().getSerializable(ACCOUNT_STATUS);
    String memberServicePhoneNumber =
        getArguments().getString(MEMBER_SERVICE_PHONE_NUMBER, "");
    configureForSpecificProblem(status, memberServicePhoneNumber);
    return dialog;
  }

  @OnClick(R.id.resolve_problem_button)
  void resolveProblem() {
    // The flag is set before the action runs, so any dismissal that follows skips the logout post.
    resolving = true;
    problemResolution.run();
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.app_name);
    toolbar.inflateMenu(R.menu.refresh_menu);
    toolbar.setOnMenuItemClickListener(item -> {
      bus.post(new AccountStatusRefreshRequest());
      // Because resolving is still false, this dismiss also reaches onDismiss, which posts a
      // LogoutEvent after the refresh request.
      dismiss();
      return true;
    });
  }

  private void configureForSpecificProblem(Driver.Status status, String memberServicePhoneNumber) {
    // Each status sets the description and chooses an action. For example, BILLING_EXPIRED shows
    // the billing text and opens the account page, while APPLIED hides the button entirely.
    switch (status) {
      case UNKNOWN:
        configureForCallDranoza(R.string.account_problem_unknown, memberServicePhoneNumber);
        break;
      case APPLIED:
        configureForNoAvailableResolution(R.string.account_problem_applied);
        break;
      case REJECTED:
        configureForNoAvailableResolution(R.string.account_problem_rejected);
        break;
      case SUSPENDED:
        configureForNoAvailableResolution(R.string.account_problem_suspended);
        break;
      case ACCOUNT_INACTIVE:
        configureForOpenReservationsPage(R.string.account_problem_account_inactive,
            R.string.account_problem_cta_rejoin_online);
        break;
      case BILLING_EXPIRED:
        configureForOpenAccountPage(R.string.account_problem_billing_expired);
        break;
      case LICENSE_EXPIRED:
        configureForOpenAccountPage(R.string.account_problem_license_expired);
        break;
      case SIGNUP_INCOMPLETE:
        configureForOpenReservationsPage(R.string.account_problem_signup_incomplete,
            R.string.account_problem_cta_continue_registration_online);
        break;
      case UNCONFIRMED_ZIPCARD:
        configureForActivateZipcard();
        break;
      default:
        // An unlisted status is logged as an exception and then handled the same way as UNKNOWN.
        loggingHelper.logException(new RuntimeException("Unexpected account status: " + status));
        configureForCallDranoza(R.string.account_problem_unknown, memberServicePhoneNumber);
        break;
    }
  }

  private void configureForCallDranoza(int reasonTextResourceId,
                                      String memberServicePhoneNumber) {
    problemDescription.setText(reasonTextResourceId);
    resolveProblemButton.setText(R.string.call_dranoza_message);
    // The lambda captures the phone number but reads the fragment manager only when the button is
    // clicked.
    problemResolution = () -> dialerHelper.startDialer(getFragmentManager(), memberServicePhoneNumber);
  }

  private void configureForOpenAccountPage(int reasonTextResourceId) {
    problemDescription.setText(reasonTextResourceId);
    resolveProblemButton.setText(R.string.account_problem_cta_view_account);
    problemResolution = () -> webRedirectHelper.openAccountPage(getFragmentManager());
  }

  private void configureForOpenReservationsPage(int reasonTextResourceId,
                                                int buttonTextResourceId) {
    problemDescription.setText(reasonTextResourceId);
    resolveProblemButton.setText(buttonTextResourceId);
    problemResolution = () -> webRedirectHelper.openRegistrationPage(getFragmentManager());
  }

  private void configureForActivateZipcard() {
    problemDescription.setText(R.string.mailing_zipcard_message);
    // No action is assigned here, so closing the dialog always logs the member out.
    resolveProblemButton.setVisibility(View.GONE);
  }

  private void configureForNoAvailableResolution(int reasonTextResourceId) {
    problemDescription.setText(reasonTextResourceId);
    resolveProblemButton.setVisibility(View.GONE);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    // Stores the trace that is handed in; nothing else in this class reads it.
    this._nr_trace = trace;
  }
}
