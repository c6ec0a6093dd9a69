/*
 * Wraps the trip_item_upcoming layout, giving typed access to a Compose banner, estimated cost and
 * start date texts, vehicle image and name, warning images and Group, the card container and two
 * nested sub-layouts. inflate creates the view tree from the layout and passes it to bind; bind
 * may also be called directly on a view inflated elsewhere. bind checks each required child in a
 * fixed order, wraps the included layouts with their own bind methods, and throws a
 * NullPointerException naming the first id not found. Once built, the object only holds the
 * references given to its constructor.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class TripItemUpcomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; it shows nothing until the
   * caller gives it content with setContent.
   */
  @NonNull
  public final ComposeView bannerView;

  @NonNull
  public final TextView estimatedCost;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all of its referenced views
   * at once.
   */
  @NonNull
  public final Group lateWarningIcon;

  @NonNull
  public final PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView;

  @NonNull
  public final CardView tripItemContainer;

  @NonNull
  public final TripSectionHeaderBinding tripSectionHeaderView;

  @NonNull
  public final TextView tripStartDate;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final LinkTextView vehicleName;

  @NonNull
  public final ImageView warningBackground;

  @NonNull
  public final ImageView warningIcon;

  private TripItemUpcomingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView bannerView, @NonNull TextView estimatedCost,
      @NonNull Group lateWarningIcon,
      @NonNull PickUpDropOffLayoutItemBinding pickUpDropOffLayoutItemView,
      @NonNull CardView tripItemContainer, @NonNull TripSectionHeaderBinding tripSectionHeaderView,
      @NonNull TextView tripStartDate, @NonNull ImageView vehicleImage,
      @NonNull LinkTextView vehicleName, @NonNull ImageView warningBackground,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.estimatedCost = estimatedCost;
    this.lateWarningIcon = lateWarningIcon;
    this.pickUpDropOffLayoutItemView = pickUpDropOffLayoutItemView;
    this.tripItemContainer = tripItemContainer;
    this.tripSectionHeaderView = tripSectionHeaderView;
    this.tripStartDate = tripStartDate;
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
  public static TripItemUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.trip_item_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Assigning id before each search keeps it on the view that failed; if banner_view is
      // missing, the break happens at once and no later lookup runs.
      id = R.id.banner_view;
      // The generic lookup casts to the variable's type, so a view under this id that is not a
      // ComposeView fails with ClassCastException, not the missing-view message.
      ComposeView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.estimated_cost;
      TextView estimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCost == null) {
        break missingId;
      }

      id = R.id.late_warning_icon;
      Group lateWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (lateWarningIcon == null) {
        break missingId;
      }

      id = R.id.pick_up_drop_off_layout_item_view;
      View pickUpDropOffLayoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDropOffLayoutItemView == null) {
        break missingId;
      }
      // Replaces the raw included view with its binding object, and that object is what the field
      // stores.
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

      // The LinearLayout cast on the root is the last step, so it only fails after all children
      // were found.
      return new TripItemUpcomingBinding((LinearLayout) rootView, bannerView, estimatedCost,
          lateWarningIcon, binding_pickUpDropOffLayoutItemView, tripItemContainer,
          binding_tripSectionHeaderView, tripStartDate, vehicleImage, vehicleName,
          warningBackground, warningIcon);
    }
    // getResourceName gives the full resource name of id, which is then appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
