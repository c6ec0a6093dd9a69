/*
 * Wraps the trip_location_info layout, exposing an address text, a spacer view, a round-trip
 * LinearLayout, a fragment container and one nested location layout as typed fields. inflate
 * builds the tree and calls bind, which looks up each child by id, wraps the nested layout with
 * FlexLocationInfoBinding.bind, and throws a NullPointerException naming the first id it cannot
 * find. The fields are final and assigned only in the constructor.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class TripLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpacer;

  /**
   * Wrapper from FlexLocationInfoBinding.bind rather than the included view itself; its inner
   * views are reached through it.
   */
  @NonNull
  public final FlexLocationInfoBinding flexLocationLayout;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final LinearLayout roundTripLocationLayout;

  /**
   * A FragmentContainerView only reserves a place for a fragment; what it shows is decided by
   * whoever adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView vehicleLocationFragment;

  private TripLocationInfoBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacer,
      @NonNull FlexLocationInfoBinding flexLocationLayout, @NonNull TextView locationAddress,
      @NonNull LinearLayout roundTripLocationLayout,
      @NonNull FragmentContainerView vehicleLocationFragment) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.flexLocationLayout = flexLocationLayout;
    this.locationAddress = locationAddress;
    this.roundTripLocationLayout = roundTripLocationLayout;
    this.vehicleLocationFragment = vehicleLocationFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripLocationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // id is set before each lookup so that a break leaves the missing id in it for the message
      // below.
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.flex_location_layout;
      View flexLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLocationLayout == null) {
        break missingId;
      }
      // Wrapping happens as soon as the included view is found, before location_address is
      // searched.
      FlexLocationInfoBinding binding_flexLocationLayout = FlexLocationInfoBinding.bind(flexLocationLayout);

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.round_trip_location_layout;
      LinearLayout roundTripLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundTripLocationLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_location_fragment;
      FragmentContainerView vehicleLocationFragment = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationFragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found; another root
      // class fails here with ClassCastException.
      return new TripLocationInfoBinding((LinearLayout) rootView, bottomSpacer,
          binding_flexLocationLayout, locationAddress, roundTripLocationLayout,
          vehicleLocationFragment);
    }
    // Converts the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
