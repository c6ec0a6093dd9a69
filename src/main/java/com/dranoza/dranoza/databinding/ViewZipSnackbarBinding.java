/*
 * Binds the zip snackbar layout, whose root is a ConstraintLayout, to typed fields for its action
 * text, icon and label, and to the root itself as successSnackbarView. The inflate overloads build
 * a fresh tree, optionally add it to a parent, and pass its root to bind. bind resolves the three
 * children in order, throws for the first one that is absent, and only then casts the root.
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


public final class ViewZipSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSnackbarZip;

  @NonNull
  public final ImageView iconSnackbarZip;

  @NonNull
  public final TextView labelSnackbarZip;

  @NonNull
  public final ConstraintLayout successSnackbarView;

  private ViewZipSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSnackbarZip, @NonNull ImageView iconSnackbarZip,
      @NonNull TextView labelSnackbarZip, @NonNull ConstraintLayout successSnackbarView) {
    this.rootView = rootView;
    this.actionSnackbarZip = actionSnackbarZip;
    this.iconSnackbarZip = iconSnackbarZip;
    this.labelSnackbarZip = labelSnackbarZip;
    this.successSnackbarView = successSnackbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZipSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZipSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself; the addView below then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.view_zip_snackbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZipSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_snackbar_zip;
      TextView actionSnackbarZip = ViewBindings.findChildViewById(rootView, id);
      if (actionSnackbarZip == null) {
        break missingId;
      }

      id = R.id.icon_snackbar_zip;
      ImageView iconSnackbarZip = ViewBindings.findChildViewById(rootView, id);
      if (iconSnackbarZip == null) {
        break missingId;
      }

      id = R.id.label_snackbar_zip;
      TextView labelSnackbarZip = ViewBindings.findChildViewById(rootView, id);
      if (labelSnackbarZip == null) {
        break missingId;
      }

      // The root also serves as successSnackbarView, so this field and getRoot return one object.
      // The cast runs after all lookups, so a missing child is reported before a wrong root type
      // is detected.
      ConstraintLayout successSnackbarView = (ConstraintLayout) rootView;

      return new ViewZipSnackbarBinding((ConstraintLayout) rootView, actionSnackbarZip,
          iconSnackbarZip, labelSnackbarZip, successSnackbarView);
    }
    // If label_snackbar_zip is absent after the other two resolve, id is R.id.label_snackbar_zip
    // here, and getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
