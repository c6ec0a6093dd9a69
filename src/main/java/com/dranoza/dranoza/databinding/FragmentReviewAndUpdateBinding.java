/*
 * Gives typed access to the views of the fragment_review_and_update layout. Callers either inflate
 * the layout through one of the inflate overloads, which hand the new root to bind, or call bind
 * on a root they already have. bind looks up every required child by ID and wraps four included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor,
 * which stores it in final fields. If any lookup fails, bind throws a NullPointerException that
 * names the resource of the first ID it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.review.DailyRateView;
import com.dranoza.dranoza.widgets.InsuranceOptionsView;
import com.dranoza.dranoza.widgets.ScreenListEditText;

/**
 * Instances never change after construction, so one binding stays tied to the single view tree it
 * was built from; a new inflate or bind call is needed for a fresh tree.
 */
public final class FragmentReviewAndUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same object here and in
   * reviewAndUpdateContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aliPdtpLegalText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final MaterialButton confirmTripButton;

  @NonNull
  public final DailyRateView dailyRateDisclaimer;

  /**
   * A nested binding, not a view: the views of the included sub-layout are reached through its own
   * fields, and its root is the view found under daily_rate_vehicle_view.
   */
  @NonNull
  public final DailyRateVehicleViewBinding dailyRateVehicleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final LinkTextView disclaimerCombinedText;

  @NonNull
  public final View disclaimerDivider;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LinearLayout disclaimerView;

  @NonNull
  public final ImageView disclosureArrow;

  /**
   * Another nested binding, wrapping the view found under discount_disclaimer_layout.
   */
  @NonNull
  public final DiscountDisclaimerViewBinding discountDisclaimerLayout;

  @NonNull
  public final ConstraintLayout editTripPayment;

  @NonNull
  public final View estimateSpacer;

  @NonNull
  public final ComposeView estimateView;

  @NonNull
  public final Guideline horizontalMarginGuidelineLeft;

  @NonNull
  public final Guideline horizontalMarginGuidelineRight;

  @NonNull
  public final InsuranceOptionsView insuranceOptions;

  @NonNull
  public final View insuranceOptionsSpacer;

  /**
   * Nested binding for the view found under loading_indicator_view; the loading views are reached
   * through its fields.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final ScreenListEditText memoTextEntry;

  @NonNull
  public final TextView memoTitle;

  @NonNull
  public final TextView oldTopCost;

  @NonNull
  public final ImageView paymentCardDrawable;

  @NonNull
  public final TextView paymentData;

  @NonNull
  public final View paymentSpacer;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Nested binding for the view found under refund_policy, built the same way as the other
   * included sub-layouts.
   */
  @NonNull
  public final RefundPolicyBinding refundPolicy;

  @NonNull
  public final View refundPolicyDivider;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot() return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout reviewAndUpdateContainer;

  @NonNull
  public final NestedScrollView reviewAndUpdateScrollView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topCost;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleLocation;

  @NonNull
  public final TextView vehicleMakeModel;

  @NonNull
  public final View vehicleSpacer;

  @NonNull
  public final Guideline verticalMarginGuideline;

  /**
   * Private, so bind is the only way in, and it is trusted to pass non-null values in exactly this
   * parameter order; nothing is checked here.
   */
  private FragmentReviewAndUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aliPdtpLegalText, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier1, @NonNull TextView bookingTime,
      @NonNull FrameLayout bottomSheetContainer, @NonNull MaterialButton confirmTripButton,
      @NonNull DailyRateView dailyRateDisclaimer,
      @NonNull DailyRateVehicleViewBinding dailyRateVehicleView, @NonNull TextView detailView,
      @NonNull LinkTextView disclaimerCombinedText, @NonNull View disclaimerDivider,
      @NonNull TextView disclaimerText, @NonNull LinearLayout disclaimerView,
      @NonNull ImageView disclosureArrow,
      @NonNull DiscountDisclaimerViewBinding discountDisclaimerLayout,
      @NonNull ConstraintLayout editTripPayment, @NonNull View estimateSpacer,
      @NonNull ComposeView estimateView, @NonNull Guideline horizontalMarginGuidelineLeft,
      @NonNull Guideline horizontalMarginGuidelineRight,
      @NonNull InsuranceOptionsView insuranceOptions, @NonNull View insuranceOptionsSpacer,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull ScreenListEditText memoTextEntry, @NonNull TextView memoTitle,
      @NonNull TextView oldTopCost, @NonNull ImageView paymentCardDrawable,
      @NonNull TextView paymentData, @NonNull View paymentSpacer, @NonNull TextView paymentTitle,
      @NonNull RefundPolicyBinding refundPolicy, @NonNull View refundPolicyDivider,
      @NonNull CoordinatorLayout reviewAndUpdateContainer,
      @NonNull NestedScrollView reviewAndUpdateScrollView, @NonNull TextView startTime,
      @NonNull Toolbar toolbar, @NonNull TextView topCost, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleLocation, @NonNull TextView vehicleMakeModel,
      @NonNull View vehicleSpacer, @NonNull Guideline verticalMarginGuideline) {
    this.rootView = rootView;
    this.aliPdtpLegalText = aliPdtpLegalText;
    this.appBarLayout = appBarLayout;
    this.barrier1 = barrier1;
    this.bookingTime = bookingTime;
    this.bottomSheetContainer = bottomSheetContainer;
    this.confirmTripButton = confirmTripButton;
    this.dailyRateDisclaimer = dailyRateDisclaimer;
    this.dailyRateVehicleView = dailyRateVehicleView;
    this.detailView = detailView;
    this.disclaimerCombinedText = disclaimerCombinedText;
    this.disclaimerDivider = disclaimerDivider;
    this.disclaimerText = disclaimerText;
    this.disclaimerView = disclaimerView;
    this.disclosureArrow = disclosureArrow;
    this.discountDisclaimerLayout = discountDisclaimerLayout;
    this.editTripPayment = editTripPayment;
    this.estimateSpacer = estimateSpacer;
    this.estimateView = estimateView;
    this.horizontalMarginGuidelineLeft = horizontalMarginGuidelineLeft;
    this.horizontalMarginGuidelineRight = horizontalMarginGuidelineRight;
    this.insuranceOptions = insuranceOptions;
    this.insuranceOptionsSpacer = insuranceOptionsSpacer;
    this.loadingIndicatorView = loadingIndicatorView;
    this.memoTextEntry = memoTextEntry;
    this.memoTitle = memoTitle;
    this.oldTopCost = oldTopCost;
    this.paymentCardDrawable = paymentCardDrawable;
    this.paymentData = paymentData;
    this.paymentSpacer = paymentSpacer;
    this.paymentTitle = paymentTitle;
    this.refundPolicy = refundPolicy;
    this.refundPolicyDivider = refundPolicyDivider;
    this.reviewAndUpdateContainer = reviewAndUpdateContainer;
    this.reviewAndUpdateScrollView = reviewAndUpdateScrollView;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.topCost = topCost;
    this.vehicleImage = vehicleImage;
    this.vehicleLocation = vehicleLocation;
    this.vehicleMakeModel = vehicleMakeModel;
    this.vehicleSpacer = vehicleSpacer;
    this.verticalMarginGuideline = verticalMarginGuideline;
  }

  /**
   * Returns the root that bind received, typed as a CoordinatorLayout so callers can use its
   * layout features without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams, so whoever adds the
   * returned root to a container must supply or accept default params.
   */
  @NonNull
  public static FragmentReviewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent still
    // lets it build LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_review_and_update, parent, false);
    if (attachToParent) {
      // Only here is parent dereferenced, so passing attachToParent true with a null parent throws
      // a NullPointerException; the root is appended as the parent's last child.
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing the root may already sit
    // in the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's root and must be a CoordinatorLayout; any other type fails with
   * a ClassCastException, but only after every lookup before the container step has succeeded.
   */
  @NonNull
  public static FragmentReviewAndUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names exactly the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception at the end; success leaves the method only through the return
    // inside.
    missingId: {
      id = R.id.ali_pdtp_legal_text;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result is cast to the local variable's type, so a view with this ID but a
      // different class fails with a ClassCastException rather than a null.
      TextView aliPdtpLegalText = ViewBindings.findChildViewById(rootView, id);
      if (aliPdtpLegalText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // first in that order is the one reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, but it is still a View with an ID and is required
      // like any other child.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.booking_time;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.confirm_trip_button;
      MaterialButton confirmTripButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmTripButton == null) {
        break missingId;
      }

      id = R.id.daily_rate_disclaimer;
      DailyRateView dailyRateDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateDisclaimer == null) {
        break missingId;
      }

      id = R.id.daily_rate_vehicle_view;
      // Found as a plain View because only its own binding class knows the concrete type of the
      // included root.
      View dailyRateVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateVehicleView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a missing view inside the included
      // layout, before the outer lookups that follow ever run.
      DailyRateVehicleViewBinding binding_dailyRateVehicleView = DailyRateVehicleViewBinding.bind(dailyRateVehicleView);

      id = R.id.detail_view;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.disclaimer_combined_text;
      LinkTextView disclaimerCombinedText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCombinedText == null) {
        break missingId;
      }

      id = R.id.disclaimer_divider;
      View disclaimerDivider = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDivider == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_view;
      LinearLayout disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.disclosure_arrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.discount_disclaimer_layout;
      // As with the daily rate include, the ID marks an included root, which is wrapped in its
      // binding class right after the null check.
      View discountDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountDisclaimerLayout == null) {
        break missingId;
      }
      DiscountDisclaimerViewBinding binding_discountDisclaimerLayout = DiscountDisclaimerViewBinding.bind(discountDisclaimerLayout);

      id = R.id.edit_trip_payment;
      ConstraintLayout editTripPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTripPayment == null) {
        break missingId;
      }

      id = R.id.estimate_spacer;
      View estimateSpacer = ViewBindings.findChildViewById(rootView, id);
      if (estimateSpacer == null) {
        break missingId;
      }

      id = R.id.estimate_view;
      // Only the host ComposeView is bound here; what it shows is set by callers on this view.
      ComposeView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      // Guidelines hold no content; they are bound because the layout gives them IDs, and callers
      // can move them at run time.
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

      id = R.id.insurance_options;
      InsuranceOptionsView insuranceOptions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptions == null) {
        break missingId;
      }

      id = R.id.insurance_options_spacer;
      View insuranceOptionsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsSpacer == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // The loading indicator include follows the same two-step pattern: null check on the root,
      // then a nested bind that may itself throw.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.memo_text_entry;
      ScreenListEditText memoTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (memoTextEntry == null) {
        break missingId;
      }

      id = R.id.memo_title;
      TextView memoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTitle == null) {
        break missingId;
      }

      id = R.id.old_top_cost;
      TextView oldTopCost = ViewBindings.findChildViewById(rootView, id);
      if (oldTopCost == null) {
        break missingId;
      }

      id = R.id.payment_card_drawable;
      ImageView paymentCardDrawable = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDrawable == null) {
        break missingId;
      }

      id = R.id.payment_data;
      TextView paymentData = ViewBindings.findChildViewById(rootView, id);
      if (paymentData == null) {
        break missingId;
      }

      id = R.id.payment_spacer;
      View paymentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSpacer == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      View refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }
      // The last nested bind; after it, every remaining lookup is a plain typed view.
      RefundPolicyBinding binding_refundPolicy = RefundPolicyBinding.bind(refundPolicy);

      id = R.id.refund_policy_divider;
      View refundPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicyDivider == null) {
        break missingId;
      }

      // No ID lookup and no null check: the root itself plays the container role, and this cast is
      // where a non-CoordinatorLayout root fails.
      CoordinatorLayout reviewAndUpdateContainer = (CoordinatorLayout) rootView;

      id = R.id.review_and_update_scroll_view;
      NestedScrollView reviewAndUpdateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndUpdateScrollView == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The local type is the AppCompat Toolbar, so a framework android.widget.Toolbar under this
      // ID would throw a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_cost;
      TextView topCost = ViewBindings.findChildViewById(rootView, id);
      if (topCost == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_location;
      TextView vehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocation == null) {
        break missingId;
      }

      id = R.id.vehicle_make_model;
      TextView vehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeModel == null) {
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

      // Reached only when every lookup has succeeded; the arguments follow the constructor's
      // parameter order, with the root passed twice, as rootView and as reviewAndUpdateContainer.
      return new FragmentReviewAndUpdateBinding((CoordinatorLayout) rootView, aliPdtpLegalText,
          appBarLayout, barrier1, bookingTime, bottomSheetContainer, confirmTripButton,
          dailyRateDisclaimer, binding_dailyRateVehicleView, detailView, disclaimerCombinedText,
          disclaimerDivider, disclaimerText, disclaimerView, disclosureArrow,
          binding_discountDisclaimerLayout, editTripPayment, estimateSpacer, estimateView,
          horizontalMarginGuidelineLeft, horizontalMarginGuidelineRight, insuranceOptions,
          insuranceOptionsSpacer, binding_loadingIndicatorView, memoTextEntry, memoTitle,
          oldTopCost, paymentCardDrawable, paymentData, paymentSpacer, paymentTitle,
          binding_refundPolicy, refundPolicyDivider, reviewAndUpdateContainer,
          reviewAndUpdateScrollView, startTime, toolbar, topCost, vehicleImage, vehicleLocation,
          vehicleMakeModel, vehicleSpacer, verticalMarginGuideline);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so a
    // missing toolbar is reported by a name ending in id/toolbar rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a returned binding never holds a null field; only the first missing
    // view is named, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
