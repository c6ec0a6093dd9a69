/*
 * Binds the authentication_dialog layout, whose root is a CoordinatorLayout, to typed fields for
 * the code entry, resend and skip text, toolbar, scroll container and a nested loading indicator.
 * The inflate overloads build the view tree and defer to bind, which looks up ten children in a
 * fixed order and stops at the first missing one. The loading indicator is held as a
 * LoadingIndicatorBinding rather than a raw view, so callers reach it through that nested binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class AuthenticationDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Nested binding for the included loading indicator, built in bind from the view found under
   * loading_indicator_view.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView resendLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout skipBlock;

  @NonNull
  public final TextView skipWarning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verificationText;

  private AuthenticationDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText authCode, @NonNull ConstraintLayout content,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull TextView resendLabel,
      @NonNull ScrollView scrollView, @NonNull TextView skip, @NonNull LinearLayout skipBlock,
      @NonNull TextView skipWarning, @NonNull Toolbar toolbar, @NonNull TextView verificationText) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.content = content;
    this.loadingIndicatorView = loadingIndicatorView;
    this.resendLabel = resendLabel;
    this.scrollView = scrollView;
    this.skip = skip;
    this.skipBlock = skipBlock;
    this.skipWarning = skipWarning;
    this.toolbar = toolbar;
    this.verificationText = verificationText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root and not the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.authentication_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first null jumps past the return. Only one missing
    // id is reported even if several are absent.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // The raw view is wrapped right away through LoadingIndicatorBinding.bind. Only that wrapper
      // is passed to the constructor; the raw view is not kept.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.resend_label;
      TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skipBlock;
      LinearLayout skipBlock = ViewBindings.findChildViewById(rootView, id);
      if (skipBlock == null) {
        break missingId;
      }

      id = R.id.skipWarning;
      TextView skipWarning = ViewBindings.findChildViewById(rootView, id);
      if (skipWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_text;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout means bind accepts only a root of that type. A different root
      // view type fails here with ClassCastException, after all lookups have succeeded.
      return new AuthenticationDialogBinding((CoordinatorLayout) rootView, authCode, content,
          binding_loadingIndicatorView, resendLabel, scrollView, skip, skipBlock, skipWarning,
          toolbar, verificationText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
