/*
 * Gives typed access to the toolbar_drive layout, whose root is itself a Toolbar holding two
 * ImageViews. bind finds the two images by id, then uses the root as the toolbar field, so toolbar
 * and getRoot return the same object. Both inflate overloads end in bind.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ToolbarDriveBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView copyIdsButton;

  @NonNull
  public final ImageView driveHelpButton;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarDriveBinding(@NonNull Toolbar rootView, @NonNull ImageView copyIdsButton,
      @NonNull ImageView driveHelpButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.copyIdsButton = copyIdsButton;
    this.driveHelpButton = driveHelpButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // The Toolbar comes back detached, and the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the addView below attaches
    // the toolbar when asked.
    View root = inflater.inflate(R.layout.toolbar_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDriveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // copy_ids_button is searched first, so if both images are missing it is the one named in the
    // error.
    missingId: {
      id = R.id.copy_ids_button;
      ImageView copyIdsButton = ViewBindings.findChildViewById(rootView, id);
      if (copyIdsButton == null) {
        break missingId;
      }

      id = R.id.drive_help_button;
      ImageView driveHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (driveHelpButton == null) {
        break missingId;
      }

      // The toolbar is the root itself, so it needs no lookup. A root of any other type throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarDriveBinding((Toolbar) rootView, copyIdsButton, driveHelpButton, toolbar);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
