/*
 * Binds trip_button_bar, a LinearLayout with a drive button and a view-details text, to typed
 * fields. Both inflate overloads call bind, which checks drive_button and then view_details and
 * throws a NullPointerException naming the first one missing. Otherwise it wraps both views
 * together with the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class TripButtonBarBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself; it is not exposed as a public field, only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button driveButton;

  @NonNull
  public final TextView viewDetails;

  private TripButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button driveButton,
      @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.driveButton = driveButton;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the bar later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.trip_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripButtonBarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // drive_button is checked first, so if both views are missing, only drive_button appears in
      // the error.
      id = R.id.drive_button;
      Button driveButton = ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TripButtonBarBinding((LinearLayout) rootView, driveButton, viewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
