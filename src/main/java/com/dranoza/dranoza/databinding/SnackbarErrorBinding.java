/*
 * Wraps the snackbar_error layout, whose root is itself an ErrorSnackBarView. There are no
 * children to look up, so rootView and errorSnackbar hold the same object. The only ways binding
 * can fail are a null view and a root of the wrong type.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.shared.snackbar.ErrorSnackBarView;

public final class SnackbarErrorBinding implements ViewBinding {
  @NonNull
  private final ErrorSnackBarView rootView;

  @NonNull
  public final ErrorSnackBarView errorSnackbar;

  private SnackbarErrorBinding(@NonNull ErrorSnackBarView rootView,
      @NonNull ErrorSnackBarView errorSnackbar) {
    this.rootView = rootView;
    this.errorSnackbar = errorSnackbar;
  }

  @Override
  @NonNull
  public ErrorSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.snackbar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarErrorBinding bind(@NonNull View rootView) {
    // An explicit check, since no id lookup would reject a null view before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ErrorSnackBarView throws ClassCastException here.
    ErrorSnackBarView errorSnackbar = (ErrorSnackBarView) rootView;

    return new SnackbarErrorBinding((ErrorSnackBarView) rootView, errorSnackbar);
  }
}
