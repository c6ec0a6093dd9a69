/*
 * Binds the error snackbar layout, whose root is a ConstraintLayout, to typed fields for its
 * action text, icon and label. Either inflate overload creates a fresh view tree and hands its
 * root to bind. bind resolves each child by ID in order and throws on the first one that is
 * absent. The root also appears as errorSnackbarView, so that field and getRoot refer to the same
 * object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class ViewErrorSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSnackbarError;

  @NonNull
  public final ConstraintLayout errorSnackbarView;

  @NonNull
  public final ImageView iconSnackbarError;

  @NonNull
  public final TextView labelSnackbarError;

  private ViewErrorSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSnackbarError, @NonNull ConstraintLayout errorSnackbarView,
      @NonNull ImageView iconSnackbarError, @NonNull TextView labelSnackbarError) {
    this.rootView = rootView;
    this.actionSnackbarError = actionSnackbarError;
    this.errorSnackbarView = errorSnackbarView;
    this.iconSnackbarError = iconSnackbarError;
    this.labelSnackbarError = labelSnackbarError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; attachment is done separately below, so
    // the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.view_error_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_snackbar_error;
      TextView actionSnackbarError = ViewBindings.findChildViewById(rootView, id);
      if (actionSnackbarError == null) {
        break missingId;
      }

      // The root itself is used as errorSnackbarView. A root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than a missing-ID exception; this cast runs after
      // the action lookup and before the other two.
      ConstraintLayout errorSnackbarView = (ConstraintLayout) rootView;

      id = R.id.icon_snackbar_error;
      ImageView iconSnackbarError = ViewBindings.findChildViewById(rootView, id);
      if (iconSnackbarError == null) {
        break missingId;
      }

      id = R.id.label_snackbar_error;
      TextView labelSnackbarError = ViewBindings.findChildViewById(rootView, id);
      if (labelSnackbarError == null) {
        break missingId;
      }

      return new ViewErrorSnackbarBinding((ConstraintLayout) rootView, actionSnackbarError,
          errorSnackbarView, iconSnackbarError, labelSnackbarError);
    }
    // id holds the last ID tried, for example R.id.icon_snackbar_error when the icon is missing,
    // so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
