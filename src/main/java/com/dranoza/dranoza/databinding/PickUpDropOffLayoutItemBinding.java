/*
 * Wraps the pick-up/drop-off item layout so callers reach its eight child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.pick_up_drop_off_layout_item and passes its root to bind. bind looks up each child by
 * ID, casts the root to LinearLayout and builds the instance through the private constructor. If
 * any required child is absent, bind throws a NullPointerException naming that ID's resource, so
 * no instance with a null field is returned. Instances hold only view references and keep no other
 * state.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class PickUpDropOffLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropOffLocation;

  @NonNull
  public final ImageView dropOffPin;

  @NonNull
  public final TextView dropOffTitle;

  @NonNull
  public final LinearLayout dropOffView;

  @NonNull
  public final TextView pickUpLocation;

  @NonNull
  public final TextView pickUpTitle;

  @NonNull
  public final LinearLayout pickUpView;

  @NonNull
  public final View topLevelDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PickUpDropOffLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropOffLocation, @NonNull ImageView dropOffPin,
      @NonNull TextView dropOffTitle, @NonNull LinearLayout dropOffView,
      @NonNull TextView pickUpLocation, @NonNull TextView pickUpTitle,
      @NonNull LinearLayout pickUpView, @NonNull View topLevelDivider) {
    this.rootView = rootView;
    this.dropOffLocation = dropOffLocation;
    this.dropOffPin = dropOffPin;
    this.dropOffTitle = dropOffTitle;
    this.dropOffView = dropOffView;
    this.pickUpLocation = pickUpLocation;
    this.pickUpTitle = pickUpTitle;
    this.pickUpView = pickUpView;
    this.topLevelDivider = topLevelDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpDropOffLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params and stays
    // detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpDropOffLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, because LayoutInflater
    // would then return the parent rather than the root that bind needs; parent is still passed so
    // the root's layout params come from it. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pick_up_drop_off_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpDropOffLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first absent view is reported: if both
      // drop_off_pin and pick_up_title are absent, the message names drop_off_pin.
      id = R.id.drop_off_location;
      TextView dropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocation == null) {
        break missingId;
      }

      id = R.id.drop_off_pin;
      ImageView dropOffPin = ViewBindings.findChildViewById(rootView, id);
      if (dropOffPin == null) {
        break missingId;
      }

      id = R.id.drop_off_title;
      TextView dropOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTitle == null) {
        break missingId;
      }

      id = R.id.drop_off_view;
      LinearLayout dropOffView = ViewBindings.findChildViewById(rootView, id);
      if (dropOffView == null) {
        break missingId;
      }

      id = R.id.pick_up_location;
      TextView pickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.pick_up_title;
      TextView pickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTitle == null) {
        break missingId;
      }

      id = R.id.pick_up_view;
      LinearLayout pickUpView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpView == null) {
        break missingId;
      }

      id = R.id.topLevel_divider;
      View topLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLevelDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new PickUpDropOffLayoutItemBinding((LinearLayout) rootView, dropOffLocation,
          dropOffPin, dropOffTitle, dropOffView, pickUpLocation, pickUpTitle, pickUpView,
          topLevelDivider);
    }
    // getResourceName yields the full package:type/entry name of the ID, so the message points at
    // the exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
