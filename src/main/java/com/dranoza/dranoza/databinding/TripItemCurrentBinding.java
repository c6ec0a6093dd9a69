/*
 * Wraps the trip_item_current layout, exposing its duration text, vehicle image and name, warning
 * images, a warning Group, the card container and three nested sub-layouts as typed fields. The
 * inflate overloads create the view tree and hand it to bind, which looks up each of the eleven
 * children by id in a fixed order and stops at the first one absent with a NullPointerException
 * naming it. Three of the fields are not views but wrappers returned by the bind methods of the
 * nested layouts, made as soon as each included view is found. Fields are final and set only in
 * the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class TripItemCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * caller toggles them together through this one field.
   */
  @NonNull
  public final Group lateWarningIcon;

  @NonNull
  public final PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView;

  @NonNull
  public final ConstraintLayout timeAndName;

  /**
   * Wrapper returned by TripButtonBarBinding.bind for the included button bar; its buttons are
   * reached through this object.
   */
  @NonNull
  public final TripButtonBarBinding tripButtonBarView;

  @NonNull
  public final TextView tripDuration;

  @NonNull
  public final CardView tripItemContainer;

  @NonNull
  public final TripSectionHeaderBinding tripSectionHeaderView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final LinkTextView vehicleName;

  @NonNull
  public final ImageView warningBackground;

  @NonNull
  public final ImageView warningIcon;

  private TripItemCurrentBinding(@NonNull LinearLayout rootView, @NonNull Group lateWarningIcon,
      @NonNull PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView,
      @NonNull ConstraintLayout timeAndName, @NonNull TripButtonBarBinding tripButtonBarView,
      @NonNull TextView tripDuration, @NonNull CardView tripItemContainer,
      @NonNull TripSectionHeaderBinding tripSectionHeaderView, @NonNull ImageView vehicleImage,
      @NonNull LinkTextView vehicleName, @NonNull ImageView warningBackground,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.lateWarningIcon = lateWarningIcon;
    this.pickUpDropOffLayoutItemView = pickUpDropOffLayoutItemView;
    this.timeAndName = timeAndName;
    this.tripButtonBarView = tripButtonBarView;
    this.tripDuration = tripDuration;
    this.tripItemContainer = tripItemContainer;
    this.tripSectionHeaderView = tripSectionHeaderView;
    this.vehicleImage = vehicleImage;
    this.vehicleName = vehicleName;
    this.warningBackground = warningBackground;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the parent only shapes layout params, and the explicit
    // addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_item_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemCurrentBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the id that was
      // not found; with late_warning_icon absent, the message names it even if later views are
      // missing too.
      id = R.id.late_warning_icon;
      Group lateWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (lateWarningIcon == null) {
        break missingId;
      }

      id = R.id.pick_up_drop_off_layout_item_view;
      // Included layouts are first found as plain Views, then wrapped on the next line; if that
      // wrapping call throws, the ids after it are never checked.
      View pickUpDropOffLayoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDropOffLayoutItemView == null) {
        break missingId;
      }
      PickUpDropOffLayoutItemBinding binding_pickUpDropOffLayoutItemView = PickUpDropOffLayoutItemBinding.bind(pickUpDropOffLayoutItemView);

      id = R.id.time_and_name;
      ConstraintLayout timeAndName = ViewBindings.findChildViewById(rootView, id);
      if (timeAndName == null) {
        break missingId;
      }

      id = R.id.trip_button_bar_view;
      View tripButtonBarView = ViewBindings.findChildViewById(rootView, id);
      if (tripButtonBarView == null) {
        break missingId;
      }
      // Wrapped right after the lookup, before trip_duration is searched, so the nested binding's
      // views are resolved in the same pass.
      TripButtonBarBinding binding_tripButtonBarView = TripButtonBarBinding.bind(tripButtonBarView);

      id = R.id.trip_duration;
      TextView tripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripDuration == null) {
        break missingId;
      }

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

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      LinkTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.warning_background;
      ImageView warningBackground = ViewBindings.findChildViewById(rootView, id);
      if (warningBackground == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed; the root is cast to LinearLayout here, so a
      // different root class fails with ClassCastException instead of a missing-id message.
      return new TripItemCurrentBinding((LinearLayout) rootView, lateWarningIcon,
          binding_pickUpDropOffLayoutItemView, timeAndName, binding_tripButtonBarView, tripDuration,
          tripItemContainer, binding_tripSectionHeaderView, vehicleImage, vehicleName,
          warningBackground, warningIcon);
    }
    // getResourceName expands the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
