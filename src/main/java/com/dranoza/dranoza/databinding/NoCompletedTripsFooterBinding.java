/*
 * Binds the no_completed_trips_footer layout: a FrameLayout root, a LinearLayout found by id, and
 * an included section header wrapped in TripSectionHeaderBinding. inflate builds the layout and
 * passes its root to bind. bind looks up the LinearLayout first, then the header view, and
 * constructs the binding only if both exist.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class NoCompletedTripsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noRecentlyCompletedTrips;

  /**
   * A nested binding, not a View; its root is the view with id trip_section_header_view.
   */
  @NonNull
  public final TripSectionHeaderBinding tripSectionHeaderView;

  /**
   * Private; only bind creates instances, once both children are found.
   */
  private NoCompletedTripsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noRecentlyCompletedTrips,
      @NonNull TripSectionHeaderBinding tripSectionHeaderView) {
    this.rootView = rootView;
    this.noRecentlyCompletedTrips = noRecentlyCompletedTrips;
    this.tripSectionHeaderView = tripSectionHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCompletedTripsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCompletedTripsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.no_completed_trips_footer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCompletedTripsFooterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // If no_recently_completed_trips is absent, the first check breaks with id still holding that
    // id. The header is then never searched, and that id is the one reported.
    missingId: {
      id = R.id.no_recently_completed_trips;
      LinearLayout noRecentlyCompletedTrips = ViewBindings.findChildViewById(rootView, id);
      if (noRecentlyCompletedTrips == null) {
        break missingId;
      }

      id = R.id.trip_section_header_view;
      // Looked up as a plain View so it can be handed to TripSectionHeaderBinding.bind.
      View tripSectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tripSectionHeaderView == null) {
        break missingId;
      }
      // An exception from the header's own bind propagates before the footer binding is built.
      TripSectionHeaderBinding binding_tripSectionHeaderView = TripSectionHeaderBinding.bind(tripSectionHeaderView);

      // The cast requires the bound view to be a FrameLayout.
      return new NoCompletedTripsFooterBinding((FrameLayout) rootView, noRecentlyCompletedTrips,
          binding_tripSectionHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
