/*
 * Butter Knife view binding for LoginFragment. The constructor looks up each view by id in the
 * source view and assigns the username, password and signInButton fields. It also attaches
 * listeners that forward editor actions, clicks and checkbox changes to the fragment's methods.
 * Views that carry a listener are also kept in their own fields so that unbind can detach the
 * listeners and release every reference. unbind may run only once per binding.
 */
package com.dranoza.dranoza.ui.account;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value marks the binding as released.
   */
  private LoginFragment target;

  /**
   * Views holding listeners are kept here so unbind can remove each listener without looking the
   * view up again.
   */
  private View view2131296652;

  private View view2131296775;

  private View view2131296774;

  private View view2131296512;

  private View view2131296379;

  private View view2131296687;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // The password view is looked up once and used both as the field value and as the source of
    // editor actions; if the id is missing, the lookup fails with the given description.
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'passwordAction'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    view2131296652 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The KeyEvent is dropped; only the view and action id reach passwordAction, and its
        // result tells the framework whether the action was consumed.
        return target.passwordAction(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    view2131296775 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps on sign-in
    // triggers onSignInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    // show_password gets no fragment field; only its new checked state is passed to
    // onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.show_password, "method 'onCheckedChanged'");
    view2131296774 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'forgotPassword'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_button, "method 'showContract'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_notice_button, "method 'showPrivacyPolicy'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from touching views of a layout that has been
    // destroyed.
    target.username = null;
    target.password = null;
    target.signInButton = null;

    ((TextView) view2131296652).setOnEditorActionListener(null);
    view2131296652 = null;
    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks that reach the fragment.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    ((CompoundButton) view2131296774).setOnCheckedChangeListener(null);
    view2131296774 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
