/*
 * Looks up the dialog's description, button and toolbar views inside a source view, writes them
 * into the fragment's fields, and routes debounced clicks on the button to resolveProblem. unbind
 * nulls those fields and the click listener, and a second call throws IllegalStateException.
 */
package com.dranoza.dranoza.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class AccountProblemDialogFragment_ViewBinding implements Unbinder {
  private AccountProblemDialogFragment target;

  /**
   * The button view is kept so that unbind can remove its click listener.
   */
  private View resolveProblemButtonView;

  public AccountProblemDialogFragment_ViewBinding(AccountProblemDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.problemDescription = Utils.findRequiredViewAsType(source, R.id.problem_description, "field 'problemDescription'", TextView.class);
    // A single lookup serves both the field and the click handler; a missing view throws at bind
    // time.
    view = Utils.findRequiredView(source, R.id.resolve_problem_button, "field 'resolveProblemButton' and method 'resolveProblem'");
    target.resolveProblemButton = Utils.castView(view, R.id.resolve_problem_button, "field 'resolveProblemButton'", Button.class);
    resolveProblemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resolveProblem();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.zc.android.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AccountProblemDialogFragment target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemDescription = null;
    target.resolveProblemButton = null;
    target.toolbar = null;

    resolveProblemButtonView.setOnClickListener(null);
    resolveProblemButtonView = null;
  }
}
