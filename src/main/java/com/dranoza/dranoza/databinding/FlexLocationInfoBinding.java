/*
 * Wraps the flex_location_info layout, whose root is a LinearLayout, and exposes two text views
 * and a separator view as typed fields. Both inflate overloads finish in bind, and bind returns a
 * binding only when all three children are found; otherwise it throws, naming the first absent ID.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FlexLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airportInstructions;

  /**
   * Declared as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vehicleLocationSeparator;

  @NonNull
  public final TextView zipzoneParkingRules;

  private FlexLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airportInstructions, @NonNull View vehicleLocationSeparator,
      @NonNull TextView zipzoneParkingRules) {
    this.rootView = rootView;
    this.airportInstructions = airportInstructions;
    this.vehicleLocationSeparator = vehicleLocationSeparator;
    this.zipzoneParkingRules = zipzoneParkingRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flex_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexLocationInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // The lookups go airport_instructions, vehicle_location_separator, zipzone_parking_rules; if
    // the first two are missing the message names airport_instructions, since that break comes
    // first.
    missingId: {
      id = R.id.airport_instructions;
      TextView airportInstructions = ViewBindings.findChildViewById(rootView, id);
      if (airportInstructions == null) {
        break missingId;
      }

      id = R.id.vehicle_location_separator;
      View vehicleLocationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationSeparator == null) {
        break missingId;
      }

      id = R.id.zipzone_parking_rules;
      TextView zipzoneParkingRules = ViewBindings.findChildViewById(rootView, id);
      if (zipzoneParkingRules == null) {
        break missingId;
      }

      return new FlexLocationInfoBinding((LinearLayout) rootView, airportInstructions,
          vehicleLocationSeparator, zipzoneParkingRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
