/*
 * Wraps a layout whose FrameLayout root holds two Material buttons, and exposes both as final
 * fields. Each inflate overload ends in bind, which finds the buttons under the root. It builds
 * the instance only when both exist, and otherwise throws with the first ID it could not find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class EditCancelTripLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelTripButton;

  @NonNull
  public final MaterialButton editTripButton;

  private EditCancelTripLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelTripButton, @NonNull MaterialButton editTripButton) {
    this.rootView = rootView;
    this.cancelTripButton = cancelTripButton;
    this.editTripButton = editTripButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCancelTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCancelTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind always
    // receives the layout root. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.edit_cancel_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCancelTripLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was just missed. For
      // example, if only edit_trip_button is absent, the message names that ID and not the cancel
      // one.
      id = R.id.cancel_trip_button;
      MaterialButton cancelTripButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripButton == null) {
        break missingId;
      }

      id = R.id.edit_trip_button;
      MaterialButton editTripButton = ViewBindings.findChildViewById(rootView, id);
      if (editTripButton == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new EditCancelTripLayoutBinding((FrameLayout) rootView, cancelTripButton,
          editTripButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
