/*
 * Binds the fragment_login layout, a LinearLayout root with eighteen required child views, so
 * callers use typed fields instead of finding each view themselves. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally attaches it, and then
 * calls bind. bind checks each id in turn, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Otherwise it passes every view to the private constructor, which
 * only stores them.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the seventeen fields after it are public and final, and are non-null once bind
   * succeeds. Each field is set once in the constructor and never changes.
   */
  @NonNull
  public final TextView contractButton;

  /**
   * The declared type is a contract with the layout. findChildViewById is generic, so if
   * create_account_button resolves to a view that is not a MaterialButton, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final LinearLayout linksLogin;

  @NonNull
  public final LinearLayout loginScreenLinks;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordError;

  @NonNull
  public final RelativeLayout passwordView;

  @NonNull
  public final TextView privacyNoticeButton;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final FrameLayout signInButtonLayout;

  @NonNull
  public final ImageView signInButtonLoadingIndicator;

  @NonNull
  public final EditText username;

  @NonNull
  public final ImageView usernameError;

  @NonNull
  public final RelativeLayout usernameView;

  @NonNull
  public final TextView warningEmail;

  @NonNull
  public final TextView warningPassword;

  /**
   * Private, so an instance can only be obtained through bind. The parameters come in the same
   * order as the lookups there, which is alphabetical by view id.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView contractButton,
      @NonNull MaterialButton createAccountButton, @NonNull LinearLayout linksLogin,
      @NonNull LinearLayout loginScreenLinks, @NonNull EditText password,
      @NonNull ImageView passwordError, @NonNull RelativeLayout passwordView,
      @NonNull TextView privacyNoticeButton, @NonNull Button resetPasswordButton,
      @NonNull CheckBox showPassword, @NonNull MaterialButton signInButton,
      @NonNull FrameLayout signInButtonLayout, @NonNull ImageView signInButtonLoadingIndicator,
      @NonNull EditText username, @NonNull ImageView usernameError,
      @NonNull RelativeLayout usernameView, @NonNull TextView warningEmail,
      @NonNull TextView warningPassword) {
    this.rootView = rootView;
    this.contractButton = contractButton;
    this.createAccountButton = createAccountButton;
    this.linksLogin = linksLogin;
    this.loginScreenLinks = loginScreenLinks;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordView = passwordView;
    this.privacyNoticeButton = privacyNoticeButton;
    this.resetPasswordButton = resetPasswordButton;
    this.showPassword = showPassword;
    this.signInButton = signInButton;
    this.signInButtonLayout = signInButtonLayout;
    this.signInButtonLoadingIndicator = signInButtonLoadingIndicator;
    this.username = username;
    this.usernameError = usernameError;
    this.usernameView = usernameView;
    this.warningEmail = warningEmail;
    this.warningPassword = warningPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the new root. Attaching is done manually below, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for eighteen separate failure paths: any break jumps past the
    // constructor call to the throw. Since id is set just before each lookup, it always holds the
    // first missing view. For example, if contract_button through username are found but
    // username_error is not, id is R.id.username_error, and username_view and the four lookups
    // after it never run.
    missingId: {
      id = R.id.contract_button;
      TextView contractButton = ViewBindings.findChildViewById(rootView, id);
      if (contractButton == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.links_login;
      LinearLayout linksLogin = ViewBindings.findChildViewById(rootView, id);
      if (linksLogin == null) {
        break missingId;
      }

      id = R.id.login_screen_links;
      LinearLayout loginScreenLinks = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenLinks == null) {
        break missingId;
      }

      id = R.id.password;
      // The lookups are independent, so finding one view says nothing about any other; password
      // and password_error each get their own null check.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_error;
      ImageView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_view;
      RelativeLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.privacy_notice_button;
      TextView privacyNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeButton == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.show_password;
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button_layout;
      FrameLayout signInButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_button_loading_indicator;
      ImageView signInButtonLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_error;
      ImageView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      id = R.id.username_view;
      RelativeLayout usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      id = R.id.warning_email;
      TextView warningEmail = ViewBindings.findChildViewById(rootView, id);
      if (warningEmail == null) {
        break missingId;
      }

      id = R.id.warning_password;
      TextView warningPassword = ViewBindings.findChildViewById(rootView, id);
      if (warningPassword == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast still requires the root
      // itself to be a LinearLayout, or it throws ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, contractButton, createAccountButton,
          linksLogin, loginScreenLinks, password, passwordError, passwordView, privacyNoticeButton,
          resetPasswordButton, showPassword, signInButton, signInButtonLayout,
          signInButtonLoadingIndicator, username, usernameError, usernameView, warningEmail,
          warningPassword);
    }
    // The thrown message is "Missing required view with ID: " followed by the resource name, in
    // the form package:id/username_error. Callers see a NullPointerException, not a resource
    // exception, when a view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
