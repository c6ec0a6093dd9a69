/*
 * Binds the trip detail screen layout to typed references, so callers reach its views without
 * their own lookups. inflate builds the view tree from R.layout.activity_trip_detail and hands the
 * root to bind. bind finds each required child by id, wraps included sub-layouts in their own
 * binding classes, and passes everything to the private constructor. Every reference is a final
 * field, so a binding stays tied to the one view tree it was built from. A missing required view
 * stops bind with a NullPointerException that names that view's resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailCostBreakDownView;

/**
 * Implements ViewBinding so generic code can ask for getRoot. Every public field is non-null once
 * built, because bind returns only after every lookup has succeeded.
 */
public final class ActivityTripDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object as tripDetailsRoot, since bind fills both from
   * the one root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of an included layout rather than the raw view, so that layout's children
   * are reached through cancelHold's own fields.
   */
  @NonNull
  public final CancelHoldLayoutBinding cancelHold;

  @NonNull
  public final CancellationPolicyBinding cancellationPolicy;

  /**
   * bind only checks that the view with this id is a TripDetailCostBreakDownView; it sets nothing
   * on it.
   */
  @NonNull
  public final TripDetailCostBreakDownView costBreakdown;

  @NonNull
  public final DisclaimerFooterBinding disclaimerFooter;

  @NonNull
  public final View featuresSpacer;

  @NonNull
  public final TextView helpText;

  /**
   * Guidelines are looked up like any other view, so removing one from the layout makes bind fail
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline horizontalMarginGuidelineLeft;

  @NonNull
  public final Guideline horizontalMarginGuidelineRight;

  @NonNull
  public final TripLocationInfoBinding locationInfoLayout;

  @NonNull
  public final FrameLayout locationMapFragment;

  @NonNull
  public final TextView memoContent;

  @NonNull
  public final View memoDivider;

  @NonNull
  public final LinearLayout memoGroup;

  @NonNull
  public final ModifyTripLayoutBinding modifyTrip;

  /**
   * The field name differs from the binding type: this is the included view with id
   * times_container, wrapped as a PickUpDropOffLayoutBinding.
   */
  @NonNull
  public final PickUpDropOffLayoutBinding timesContainer;

  @NonNull
  public final Toolbar tripDetailToolbar;

  @NonNull
  public final AppBarLayout tripDetailsAppBarLayout;

  /**
   * Not found by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout tripDetailsRoot;

  @NonNull
  public final TextView tripStatusLabel;

  @NonNull
  public final TextView tripTypeLabel;

  @NonNull
  public final TextView tripVehicleDescription;

  @NonNull
  public final TextView tripVehicleNameAndPlate;

  @NonNull
  public final ImageView vehicleBackground;

  @NonNull
  public final Guideline vehicleBaseGuideline;

  @NonNull
  public final VehicleFeaturesView vehicleFeaturesView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final Guideline vehicleImageTopGuideline;

  @NonNull
  public final View vehicleSpacer;

  @NonNull
  public final Guideline verticalMarginGuideline;

  @NonNull
  public final ZipcardRequiredWarningBinding zipcardRequiredWarning;

  /**
   * Private so instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the call in bind exactly; many parameters share a type, so a swap
   * would still compile.
   */
  private ActivityTripDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CancelHoldLayoutBinding cancelHold,
      @NonNull CancellationPolicyBinding cancellationPolicy,
      @NonNull TripDetailCostBreakDownView costBreakdown,
      @NonNull DisclaimerFooterBinding disclaimerFooter, @NonNull View featuresSpacer,
      @NonNull TextView helpText, @NonNull Guideline horizontalMarginGuidelineLeft,
      @NonNull Guideline horizontalMarginGuidelineRight,
      @NonNull TripLocationInfoBinding locationInfoLayout,
      @NonNull FrameLayout locationMapFragment, @NonNull TextView memoContent,
      @NonNull View memoDivider, @NonNull LinearLayout memoGroup,
      @NonNull ModifyTripLayoutBinding modifyTrip,
      @NonNull PickUpDropOffLayoutBinding timesContainer, @NonNull Toolbar tripDetailToolbar,
      @NonNull AppBarLayout tripDetailsAppBarLayout, @NonNull CoordinatorLayout tripDetailsRoot,
      @NonNull TextView tripStatusLabel, @NonNull TextView tripTypeLabel,
      @NonNull TextView tripVehicleDescription, @NonNull TextView tripVehicleNameAndPlate,
      @NonNull ImageView vehicleBackground, @NonNull Guideline vehicleBaseGuideline,
      @NonNull VehicleFeaturesView vehicleFeaturesView, @NonNull ImageView vehicleImage,
      @NonNull Guideline vehicleImageTopGuideline, @NonNull View vehicleSpacer,
      @NonNull Guideline verticalMarginGuideline,
      @NonNull ZipcardRequiredWarningBinding zipcardRequiredWarning) {
    this.rootView = rootView;
    this.cancelHold = cancelHold;
    this.cancellationPolicy = cancellationPolicy;
    this.costBreakdown = costBreakdown;
    this.disclaimerFooter = disclaimerFooter;
    this.featuresSpacer = featuresSpacer;
    this.helpText = helpText;
    this.horizontalMarginGuidelineLeft = horizontalMarginGuidelineLeft;
    this.horizontalMarginGuidelineRight = horizontalMarginGuidelineRight;
    this.locationInfoLayout = locationInfoLayout;
    this.locationMapFragment = locationMapFragment;
    this.memoContent = memoContent;
    this.memoDivider = memoDivider;
    this.memoGroup = memoGroup;
    this.modifyTrip = modifyTrip;
    this.timesContainer = timesContainer;
    this.tripDetailToolbar = tripDetailToolbar;
    this.tripDetailsAppBarLayout = tripDetailsAppBarLayout;
    this.tripDetailsRoot = tripDetailsRoot;
    this.tripStatusLabel = tripStatusLabel;
    this.tripTypeLabel = tripTypeLabel;
    this.tripVehicleDescription = tripVehicleDescription;
    this.tripVehicleNameAndPlate = tripVehicleNameAndPlate;
    this.vehicleBackground = vehicleBackground;
    this.vehicleBaseGuideline = vehicleBaseGuideline;
    this.vehicleFeaturesView = vehicleFeaturesView;
    this.vehicleImage = vehicleImage;
    this.vehicleImageTopGuideline = vehicleImageTopGuideline;
    this.vehicleSpacer = vehicleSpacer;
    this.verticalMarginGuideline = verticalMarginGuideline;
    this.zipcardRequiredWarning = zipcardRequiredWarning;
  }

  /**
   * Returns the root view that bind was given, narrowed to CoordinatorLayout; this is the view to
   * show or attach.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's root
    // rather than parent. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere. The root must be a CoordinatorLayout, or the casts in
   * this method throw ClassCastException.
   */
  @NonNull
  public static ActivityTripDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break id names exactly the view that was
    // null. The block's only normal exit is the return, so falling out of it always means a view
    // was missing.
    missingId: {
      id = R.id.cancel_hold;
      // findChildViewById searches below the root; null means no descendant carries this id.
      View cancelHold = ViewBindings.findChildViewById(rootView, id);
      if (cancelHold == null) {
        break missingId;
      }
      // Sub-bindings are built as soon as their view is found, interleaved with the remaining
      // lookups rather than after them.
      CancelHoldLayoutBinding binding_cancelHold = CancelHoldLayoutBinding.bind(cancelHold);

      id = R.id.cancellation_policy;
      View cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }
      CancellationPolicyBinding binding_cancellationPolicy = CancellationPolicyBinding.bind(cancellationPolicy);

      id = R.id.cost_breakdown;
      // The lookup's return type is inferred from the variable. A view with this id but of another
      // class therefore fails with ClassCastException here, instead of reaching the null check.
      TripDetailCostBreakDownView costBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (costBreakdown == null) {
        break missingId;
      }

      id = R.id.disclaimer_footer;
      View disclaimerFooter = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFooter == null) {
        break missingId;
      }
      DisclaimerFooterBinding binding_disclaimerFooter = DisclaimerFooterBinding.bind(disclaimerFooter);

      id = R.id.features_spacer;
      View featuresSpacer = ViewBindings.findChildViewById(rootView, id);
      if (featuresSpacer == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.horizontal_margin_guideline_left;
      Guideline horizontalMarginGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMarginGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.horizontal_margin_guideline_right;
      Guideline horizontalMarginGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMarginGuidelineRight == null) {
        break missingId;
      }

      id = R.id.location_info_layout;
      View locationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoLayout == null) {
        break missingId;
      }
      TripLocationInfoBinding binding_locationInfoLayout = TripLocationInfoBinding.bind(locationInfoLayout);

      id = R.id.location_map_fragment;
      FrameLayout locationMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (locationMapFragment == null) {
        break missingId;
      }

      id = R.id.memo_content;
      TextView memoContent = ViewBindings.findChildViewById(rootView, id);
      if (memoContent == null) {
        break missingId;
      }

      id = R.id.memo_divider;
      View memoDivider = ViewBindings.findChildViewById(rootView, id);
      if (memoDivider == null) {
        break missingId;
      }

      id = R.id.memo_group;
      LinearLayout memoGroup = ViewBindings.findChildViewById(rootView, id);
      if (memoGroup == null) {
        break missingId;
      }

      id = R.id.modify_trip;
      View modifyTrip = ViewBindings.findChildViewById(rootView, id);
      if (modifyTrip == null) {
        break missingId;
      }
      ModifyTripLayoutBinding binding_modifyTrip = ModifyTripLayoutBinding.bind(modifyTrip);

      id = R.id.times_container;
      View timesContainer = ViewBindings.findChildViewById(rootView, id);
      if (timesContainer == null) {
        break missingId;
      }
      PickUpDropOffLayoutBinding binding_timesContainer = PickUpDropOffLayoutBinding.bind(timesContainer);

      id = R.id.trip_detail_toolbar;
      Toolbar tripDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailToolbar == null) {
        break missingId;
      }

      id = R.id.trip_details_app_bar_layout;
      AppBarLayout tripDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsAppBarLayout == null) {
        break missingId;
      }

      // The root itself is taken rather than looked up, since the lookup searches only below the
      // root. A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout tripDetailsRoot = (CoordinatorLayout) rootView;

      id = R.id.trip_status_label;
      TextView tripStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusLabel == null) {
        break missingId;
      }

      id = R.id.trip_type_label;
      TextView tripTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeLabel == null) {
        break missingId;
      }

      id = R.id.trip_vehicle_description;
      TextView tripVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tripVehicleDescription == null) {
        break missingId;
      }

      id = R.id.trip_vehicle_name_and_plate;
      TextView tripVehicleNameAndPlate = ViewBindings.findChildViewById(rootView, id);
      if (tripVehicleNameAndPlate == null) {
        break missingId;
      }

      id = R.id.vehicle_background;
      ImageView vehicleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackground == null) {
        break missingId;
      }

      id = R.id.vehicle_base_guideline;
      Guideline vehicleBaseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBaseGuideline == null) {
        break missingId;
      }

      id = R.id.vehicle_features_view;
      // Like costBreakdown, only the id and the class are checked; what the view shows is set
      // elsewhere.
      VehicleFeaturesView vehicleFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesView == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_image_top_guideline;
      Guideline vehicleImageTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageTopGuideline == null) {
        break missingId;
      }

      id = R.id.vehicle_spacer;
      View vehicleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSpacer == null) {
        break missingId;
      }

      id = R.id.vertical_margin_guideline;
      Guideline verticalMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalMarginGuideline == null) {
        break missingId;
      }

      id = R.id.zipcard_required_warning;
      View zipcardRequiredWarning = ViewBindings.findChildViewById(rootView, id);
      if (zipcardRequiredWarning == null) {
        break missingId;
      }
      ZipcardRequiredWarningBinding binding_zipcardRequiredWarning = ZipcardRequiredWarningBinding.bind(zipcardRequiredWarning);

      // When all 29 id lookups succeed, the 31 values go into the constructor in field order.
      // rootView is cast again here, giving the same object as tripDetailsRoot.
      return new ActivityTripDetailBinding((CoordinatorLayout) rootView, binding_cancelHold,
          binding_cancellationPolicy, costBreakdown, binding_disclaimerFooter, featuresSpacer,
          helpText, horizontalMarginGuidelineLeft, horizontalMarginGuidelineRight,
          binding_locationInfoLayout, locationMapFragment, memoContent, memoDivider, memoGroup,
          binding_modifyTrip, binding_timesContainer, tripDetailToolbar, tripDetailsAppBarLayout,
          tripDetailsRoot, tripStatusLabel, tripTypeLabel, tripVehicleDescription,
          tripVehicleNameAndPlate, vehicleBackground, vehicleBaseGuideline, vehicleFeaturesView,
          vehicleImage, vehicleImageTopGuideline, vehicleSpacer, verticalMarginGuideline,
          binding_zipcardRequiredWarning);
    }
    // Reached only after a break. getResourceName turns the integer id into its full
    // package:type/entry name, so a missing memo_group reports that entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time rather than as a null field later. The message carries
    // only the first missing id, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
