/*
 * Holds typed references to the views of the trip-detail layout, so the fragment can use fields
 * instead of looking views up itself. Both inflate overloads inflate R.layout.fragment_trip_detail
 * and pass the root to bind. bind finds each required ID under that root, wraps each included
 * sub-layout in its own binding, and passes everything to the private constructor. If any ID is
 * absent, bind stops at the first gap and throws a NullPointerException that names that resource,
 * so it never returns a partly filled binding. The root is a CoordinatorLayout, returned by
 * getRoot and also held in tripDetailsRoot.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.TripDetailPaymentView;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;

/**
 * Instances are immutable: every field is final and set once in the constructor. The
 * included-layout fields are nested bindings rather than views.
 */
public final class FragmentTripDetailBinding implements ViewBinding {
  /**
   * Set from the same root that bind casts for tripDetailsRoot, so getRoot() and that field return
   * one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind only locates this ComposeView; nothing in this class sets its content. The same is true
   * of bannersCarousel and estimateView.
   */
  @NonNull
  public final ComposeView axleBannerView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ComposeView bannersCarousel;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  /**
   * This field holds a nested binding, not a view. CancelHoldLayoutBinding.bind was run on the
   * view found under R.id.cancel_hold, so this field's own fields reach into that sub-layout. The
   * same holds for the other binding-typed fields.
   */
  @NonNull
  public final CancelHoldLayoutBinding cancelHold;

  @NonNull
  public final DisclaimerFooterBinding disclaimerFooter;

  @NonNull
  public final ComposeView estimateView;

  @NonNull
  public final LayoutEvHelpBannerBinding evHelpCenterBanner;

  @NonNull
  public final View featuresSpacer;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Guideline horizontalMarginGuidelineLeft;

  @NonNull
  public final Guideline horizontalMarginGuidelineRight;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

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
  public final EditCancelTripLayoutBinding modifyTrip;

  @NonNull
  public final SingleLineItem paymentAccountName;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final LinearLayout paymentGroup;

  @NonNull
  public final TripDetailPaymentView paymentItemsDetail;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final RefundPolicyBinding refundPolicy;

  @NonNull
  public final PickUpDropOffLayoutBinding timesContainer;

  @NonNull
  public final Toolbar tripDetailToolbar;

  @NonNull
  public final AppBarLayout tripDetailsAppBarLayout;

  /**
   * This field is not looked up by ID: bind assigns the root view itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout tripDetailsRoot;

  @NonNull
  public final TextView tripTypeLabel;

  @NonNull
  public final TextView tripVehicleDescription;

  @NonNull
  public final TextView tripVehicleNameAndPlate;

  @NonNull
  public final VehicleFeaturesView vehicleFeaturesView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final View vehicleSpacer;

  @NonNull
  public final Guideline verticalMarginGuideline;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every lookup before calling it. It stores its arguments without any further checks.
   */
  private FragmentTripDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView axleBannerView, @NonNull FrameLayout bannerLayout,
      @NonNull ComposeView bannersCarousel, @NonNull FrameLayout bottomSheetContainer,
      @NonNull CancelHoldLayoutBinding cancelHold, @NonNull DisclaimerFooterBinding disclaimerFooter,
      @NonNull ComposeView estimateView, @NonNull LayoutEvHelpBannerBinding evHelpCenterBanner,
      @NonNull View featuresSpacer, @NonNull TextView helpText,
      @NonNull Guideline horizontalMarginGuidelineLeft,
      @NonNull Guideline horizontalMarginGuidelineRight,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull TripLocationInfoBinding locationInfoLayout,
      @NonNull FrameLayout locationMapFragment, @NonNull TextView memoContent,
      @NonNull View memoDivider, @NonNull LinearLayout memoGroup,
      @NonNull EditCancelTripLayoutBinding modifyTrip, @NonNull SingleLineItem paymentAccountName,
      @NonNull View paymentDivider, @NonNull LinearLayout paymentGroup,
      @NonNull TripDetailPaymentView paymentItemsDetail, @NonNull TextView paymentText,
      @NonNull RefundPolicyBinding refundPolicy, @NonNull PickUpDropOffLayoutBinding timesContainer,
      @NonNull Toolbar tripDetailToolbar, @NonNull AppBarLayout tripDetailsAppBarLayout,
      @NonNull CoordinatorLayout tripDetailsRoot, @NonNull TextView tripTypeLabel,
      @NonNull TextView tripVehicleDescription, @NonNull TextView tripVehicleNameAndPlate,
      @NonNull VehicleFeaturesView vehicleFeaturesView, @NonNull ImageView vehicleImage,
      @NonNull View vehicleSpacer, @NonNull Guideline verticalMarginGuideline) {
    this.rootView = rootView;
    this.axleBannerView = axleBannerView;
    this.bannerLayout = bannerLayout;
    this.bannersCarousel = bannersCarousel;
    this.bottomSheetContainer = bottomSheetContainer;
    this.cancelHold = cancelHold;
    this.disclaimerFooter = disclaimerFooter;
    this.estimateView = estimateView;
    this.evHelpCenterBanner = evHelpCenterBanner;
    this.featuresSpacer = featuresSpacer;
    this.helpText = helpText;
    this.horizontalMarginGuidelineLeft = horizontalMarginGuidelineLeft;
    this.horizontalMarginGuidelineRight = horizontalMarginGuidelineRight;
    this.loadingIndicator = loadingIndicator;
    this.locationInfoLayout = locationInfoLayout;
    this.locationMapFragment = locationMapFragment;
    this.memoContent = memoContent;
    this.memoDivider = memoDivider;
    this.memoGroup = memoGroup;
    this.modifyTrip = modifyTrip;
    this.paymentAccountName = paymentAccountName;
    this.paymentDivider = paymentDivider;
    this.paymentGroup = paymentGroup;
    this.paymentItemsDetail = paymentItemsDetail;
    this.paymentText = paymentText;
    this.refundPolicy = refundPolicy;
    this.timesContainer = timesContainer;
    this.tripDetailToolbar = tripDetailToolbar;
    this.tripDetailsAppBarLayout = tripDetailsAppBarLayout;
    this.tripDetailsRoot = tripDetailsRoot;
    this.tripTypeLabel = tripTypeLabel;
    this.tripVehicleDescription = tripVehicleDescription;
    this.tripVehicleNameAndPlate = tripVehicleNameAndPlate;
    this.vehicleFeaturesView = vehicleFeaturesView;
    this.vehicleImage = vehicleImage;
    this.vehicleSpacer = vehicleSpacer;
    this.verticalMarginGuideline = verticalMarginGuideline;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to resolve the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the parent only supplies
    // layout params here. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an ID throws only once its root is already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Every successful path returns from inside this labelled block. Code after the block
    // therefore runs only after a break, and id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.axle_banner_view;
      // findChildViewById searches the root's subtree. The result type is taken from the variable,
      // so a view of a different class under this ID fails with ClassCastException rather than the
      // missing-view error.
      ComposeView axleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (axleBannerView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banners_carousel;
      ComposeView bannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarousel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.cancel_hold;
      // An included layout is first found as a plain View, because its root is handed to the
      // include's own binding rather than stored here.
      View cancelHold = ViewBindings.findChildViewById(rootView, id);
      if (cancelHold == null) {
        break missingId;
      }
      // The nested binding is built right away, using the found view as its root. The same two
      // steps repeat for disclaimer_footer, ev_help_center_banner, loading_indicator,
      // location_info_layout, modify_trip, refund_policy and times_container.
      CancelHoldLayoutBinding binding_cancelHold = CancelHoldLayoutBinding.bind(cancelHold);

      id = R.id.disclaimer_footer;
      View disclaimerFooter = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFooter == null) {
        break missingId;
      }
      // The wrap happens before later lookups, so an error thrown inside the nested bind stops
      // this bind before any IDs that come later are checked.
      DisclaimerFooterBinding binding_disclaimerFooter = DisclaimerFooterBinding.bind(disclaimerFooter);

      id = R.id.estimate_view;
      ComposeView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.ev_help_center_banner;
      View evHelpCenterBanner = ViewBindings.findChildViewById(rootView, id);
      if (evHelpCenterBanner == null) {
        break missingId;
      }
      LayoutEvHelpBannerBinding binding_evHelpCenterBanner = LayoutEvHelpBannerBinding.bind(evHelpCenterBanner);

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

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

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
      EditCancelTripLayoutBinding binding_modifyTrip = EditCancelTripLayoutBinding.bind(modifyTrip);

      id = R.id.payment_account_name;
      // SingleLineItem comes from a shared UI module but is looked up the same way as platform
      // views; the declared type must match the class in the layout.
      SingleLineItem paymentAccountName = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountName == null) {
        break missingId;
      }

      id = R.id.payment_divider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.payment_group;
      LinearLayout paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_items_detail;
      // TripDetailPaymentView and VehicleFeaturesView, further down, are custom views, and bind
      // resolves them by ID like any other.
      TripDetailPaymentView paymentItemsDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemsDetail == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      View refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }
      RefundPolicyBinding binding_refundPolicy = RefundPolicyBinding.bind(refundPolicy);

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

      // The root itself fills this field, so there is no lookup and no null check. The cast throws
      // ClassCastException if the view passed to bind is not a CoordinatorLayout.
      CoordinatorLayout tripDetailsRoot = (CoordinatorLayout) rootView;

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

      id = R.id.vehicle_features_view;
      VehicleFeaturesView vehicleFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesView == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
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

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, matching tripDetailsRoot.
      return new FragmentTripDetailBinding((CoordinatorLayout) rootView, axleBannerView, bannerLayout,
          bannersCarousel, bottomSheetContainer, binding_cancelHold, binding_disclaimerFooter,
          estimateView, binding_evHelpCenterBanner, featuresSpacer, helpText,
          horizontalMarginGuidelineLeft, horizontalMarginGuidelineRight, binding_loadingIndicator,
          binding_locationInfoLayout, locationMapFragment, memoContent, memoDivider, memoGroup,
          binding_modifyTrip, paymentAccountName, paymentDivider, paymentGroup, paymentItemsDetail,
          paymentText, binding_refundPolicy, binding_timesContainer, tripDetailToolbar,
          tripDetailsAppBarLayout, tripDetailsRoot, tripTypeLabel, tripVehicleDescription,
          tripVehicleNameAndPlate, vehicleFeaturesView, vehicleImage, vehicleSpacer,
          verticalMarginGuideline);
    }
    // Turns the failed id into its full resource name for the message. For example, if memo_group
    // is missing, every lookup through memo_divider succeeded, id equals R.id.memo_group, and the
    // name ends in id/memo_group.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so the failing ID appears in
    // the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
