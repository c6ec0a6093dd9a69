/*
 * Gives typed access to the views of the activity_vehicle_details layout under a CoordinatorLayout
 * root. Both inflate methods end in bind. bind checks sixteen IDs in a fixed order and constructs
 * the object only if each one is found; otherwise it throws, naming the first absent ID. Two
 * children, availability_layout and urgency_banner, are wrapped in their own binding objects, so
 * their inner views are reached through those fields.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

public final class ActivityVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding built from the child under availability_layout once that view is found; its inner
   * views are reached through this object.
   */
  @NonNull
  public final AvailabilityViewBinding availabilityLayout;

  @NonNull
  public final View clickInterceptorMask;

  @NonNull
  public final ScreenListDateTimeItem dropoff;

  @NonNull
  public final TextView estimateDetails;

  @NonNull
  public final TextView estimateLoading;

  /**
   * Guideline from ConstraintLayout: it positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView locationDescription;

  /**
   * Looked up by location_map_fragment; bind only checks that it is present and places nothing in
   * it.
   */
  @NonNull
  public final FrameLayout locationMapFragment;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout pickerBottomSheet;

  @NonNull
  public final ScreenListDateTimeItem pickup;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final PickUpAndDropOffTimesPicker searchTimesPicker;

  @NonNull
  public final TextView tripOverageCost;

  /**
   * Nested binding for the child under urgency_banner, built the same way as availabilityLayout.
   */
  @NonNull
  public final UrgencyMessageBannerBinding urgencyBanner;

  @NonNull
  public final VehicleFeaturesView vehicleFeaturesView;

  /**
   * Stores references that are already checked; nothing here validates them, so the non-null marks
   * hold only because bind, in this same class, is the sole caller.
   */
  private ActivityVehicleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AvailabilityViewBinding availabilityLayout, @NonNull View clickInterceptorMask,
      @NonNull ScreenListDateTimeItem dropoff, @NonNull TextView estimateDetails,
      @NonNull TextView estimateLoading, @NonNull Guideline guideline,
      @NonNull TextView locationDescription, @NonNull FrameLayout locationMapFragment,
      @NonNull Button nextButton, @NonNull FrameLayout pickerBottomSheet,
      @NonNull ScreenListDateTimeItem pickup, @NonNull CardView priceCard,
      @NonNull PickUpAndDropOffTimesPicker searchTimesPicker, @NonNull TextView tripOverageCost,
      @NonNull UrgencyMessageBannerBinding urgencyBanner,
      @NonNull VehicleFeaturesView vehicleFeaturesView) {
    this.rootView = rootView;
    this.availabilityLayout = availabilityLayout;
    this.clickInterceptorMask = clickInterceptorMask;
    this.dropoff = dropoff;
    this.estimateDetails = estimateDetails;
    this.estimateLoading = estimateLoading;
    this.guideline = guideline;
    this.locationDescription = locationDescription;
    this.locationMapFragment = locationMapFragment;
    this.nextButton = nextButton;
    this.pickerBottomSheet = pickerBottomSheet;
    this.pickup = pickup;
    this.priceCard = priceCard;
    this.searchTimesPicker = searchTimesPicker;
    this.tripOverageCost = tripOverageCost;
    this.urgencyBanner = urgencyBanner;
    this.vehicleFeaturesView = vehicleFeaturesView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params from the layout are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater even when attachToParent is true; the explicit addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; id is overwritten before each findViewById, so the throw below always
      // reports the lookup that failed.
      id = com.zc.android.R.id.availability_layout;
      // Found as a plain View because it is handed to AvailabilityViewBinding.bind instead of
      // being stored.
      View availabilityLayout = rootView.findViewById(id);
      if (availabilityLayout == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested bind receives a real view.
      AvailabilityViewBinding binding_availabilityLayout = AvailabilityViewBinding.bind(availabilityLayout);

      id = com.zc.android.R.id.click_interceptor_mask;
      View clickInterceptorMask = rootView.findViewById(id);
      if (clickInterceptorMask == null) {
        break missingId;
      }

      id = com.zc.android.R.id.dropoff;
      ScreenListDateTimeItem dropoff = rootView.findViewById(id);
      if (dropoff == null) {
        break missingId;
      }

      id = com.zc.android.R.id.estimate_details;
      TextView estimateDetails = rootView.findViewById(id);
      if (estimateDetails == null) {
        break missingId;
      }

      id = com.zc.android.R.id.estimate_loading;
      TextView estimateLoading = rootView.findViewById(id);
      if (estimateLoading == null) {
        break missingId;
      }

      // This ID comes from the app's R class while most neighbours use the fully qualified one;
      // both kinds must exist in rootView's subtree.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.zc.android.R.id.location_description;
      TextView locationDescription = rootView.findViewById(id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.location_map_fragment;
      FrameLayout locationMapFragment = rootView.findViewById(id);
      if (locationMapFragment == null) {
        break missingId;
      }

      id = com.zc.android.R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.picker_bottom_sheet;
      FrameLayout pickerBottomSheet = rootView.findViewById(id);
      if (pickerBottomSheet == null) {
        break missingId;
      }

      id = com.zc.android.R.id.pickup;
      ScreenListDateTimeItem pickup = rootView.findViewById(id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.price_card;
      CardView priceCard = rootView.findViewById(id);
      if (priceCard == null) {
        break missingId;
      }

      id = com.zc.android.R.id.search_times_picker;
      PickUpAndDropOffTimesPicker searchTimesPicker = rootView.findViewById(id);
      if (searchTimesPicker == null) {
        break missingId;
      }

      id = com.zc.android.R.id.trip_overage_cost;
      TextView tripOverageCost = rootView.findViewById(id);
      if (tripOverageCost == null) {
        break missingId;
      }

      id = com.zc.android.R.id.urgency_banner;
      View urgencyBanner = rootView.findViewById(id);
      if (urgencyBanner == null) {
        break missingId;
      }
      // Same pattern as availability_layout: the null check comes first, then the child is wrapped
      // in its own binding.
      UrgencyMessageBannerBinding binding_urgencyBanner = UrgencyMessageBannerBinding.bind(urgencyBanner);

      id = com.zc.android.R.id.vehicle_features_view;
      VehicleFeaturesView vehicleFeaturesView = rootView.findViewById(id);
      if (vehicleFeaturesView == null) {
        break missingId;
      }

      // Casts to CoordinatorLayout only here, after all sixteen lookups: with a different root
      // type, a missing view is still reported first; otherwise the cast throws
      // ClassCastException.
      return new ActivityVehicleDetailsBinding((CoordinatorLayout) rootView, binding_availabilityLayout,
          clickInterceptorMask, dropoff, estimateDetails, estimateLoading, guideline,
          locationDescription, locationMapFragment, nextButton, pickerBottomSheet, pickup, priceCard,
          searchTimesPicker, tripOverageCost, binding_urgencyBanner, vehicleFeaturesView);
    }
    // Example: if every view up to next_button is found but picker_bottom_sheet is not, id holds
    // that ID and the message ends with its resource name; the remaining six IDs are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
