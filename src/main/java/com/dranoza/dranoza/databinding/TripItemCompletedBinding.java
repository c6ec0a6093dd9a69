/*
 * Wraps the trip_item_completed layout so callers reach its cost, start date, vehicle name, card
 * container and two nested sub-layouts through typed fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind, which finds each required child by id
 * and throws a NullPointerException naming the first one absent. The finished object only holds
 * references, set once in the constructor, and getRoot returns the outer LinearLayout for the
 * caller to display or attach.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class TripItemCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  /**
   * Holds the object returned by PickUpDropOffLayoutItemBinding.bind for the included sub-layout,
   * not the raw view, so its inner views are reached through that wrapper.
   */
  @NonNull
  public final PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView;

  @NonNull
  public final CardView tripItemContainer;

  @NonNull
  public final TripSectionHeaderBinding tripSectionHeaderView;

  @NonNull
  public final TextView tripStartDate;

  @NonNull
  public final LinkTextView vehicleName;

  private TripItemCompletedBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
      @NonNull PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView,
      @NonNull CardView tripItemContainer, @NonNull TripSectionHeaderBinding tripSectionHeaderView,
      @NonNull TextView tripStartDate, @NonNull LinkTextView vehicleName) {
    this.rootView = rootView;
    this.cost = cost;
    this.pickUpDropOffLayoutItemView = pickUpDropOffLayoutItemView;
    this.tripItemContainer = tripItemContainer;
    this.tripSectionHeaderView = tripSectionHeaderView;
    this.tripStartDate = tripStartDate;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trip_item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Each lookup sets id before searching, so a failed check leaves id naming that view; if
      // both trip_item_container and vehicle_name are absent, the block is left at
      // trip_item_container and only that id is reported.
      id = R.id.cost;
      // findChildViewById searches below rootView and its result type is inferred from the
      // variable, so a view of another class under this id fails with ClassCastException rather
      // than the missing-view error.
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.pick_up_drop_off_layout_item_view;
      View pickUpDropOffLayoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDropOffLayoutItemView == null) {
        break missingId;
      }
      PickUpDropOffLayoutItemBinding binding_pickUpDropOffLayoutItemView = PickUpDropOffLayoutItemBinding.bind(pickUpDropOffLayoutItemView);

      id = R.id.trip_item_container;
      CardView tripItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripItemContainer == null) {
        break missingId;
      }

      id = R.id.trip_section_header_view;
      View tripSectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tripSectionHeaderView == null) {
        break missingId;
      }
      TripSectionHeaderBinding binding_tripSectionHeaderView = TripSectionHeaderBinding.bind(tripSectionHeaderView);

      id = R.id.trip_start_date;
      TextView tripStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tripStartDate == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      LinkTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child was found.
      return new TripItemCompletedBinding((LinearLayout) rootView, cost,
          binding_pickUpDropOffLayoutItemView, tripItemContainer, binding_tripSectionHeaderView,
          tripStartDate, vehicleName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
