/*
 * Ties the authentication alert dialog layout to typed fields for its title, content text and
 * positive button. Both inflate overloads end in bind. bind looks up each child by its resource id
 * and returns the finished binding, or throws an exception naming the first id it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class AuthenticationCustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authContent;

  @NonNull
  public final Button authPositiveButton;

  @NonNull
  public final TextView authTitle;

  private AuthenticationCustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authContent, @NonNull Button authPositiveButton,
      @NonNull TextView authTitle) {
    this.rootView = rootView;
    this.authContent = authContent;
    this.authPositiveButton = authPositiveButton;
    this.authTitle = authTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout is inflated standalone, ready to be set as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which bind needs. The parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.authentication_custom_alert_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the caller must supply a non-null parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationCustomAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing. The code after the block uses that id to name it in the exception.
    missingId: {
      id = R.id.auth_content;
      TextView authContent = ViewBindings.findChildViewById(rootView, id);
      if (authContent == null) {
        break missingId;
      }

      id = R.id.auth_positiveButton;
      Button authPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (authPositiveButton == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type would
      // throw a ClassCastException here.
      return new AuthenticationCustomAlertDialogBinding((ConstraintLayout) rootView, authContent,
          authPositiveButton, authTitle);
    }
    // Converts the numeric id into its resource name so the message reads like
    // "com.dranoza.dranoza:id/auth_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
