/*
 * Turns the fragment_update_reservation layout into one object whose typed fields point at its
 * views, so callers never look a view up by ID themselves. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each required child by ID and wraps four included
 * sub-layouts in their own binding classes. It then hands everything to the private constructor.
 * If any child is absent, bind throws a NullPointerException naming that resource, so a partly
 * filled binding is never returned.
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
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.ScreenListEditText;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

/**
 * Holds references only: every field is final and set once in the constructor, and no method here
 * changes the views or reads their state.
 */
public final class FragmentUpdateReservationBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind fills editTripContainer with
   * this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView aliPdtpLegalText;

  /**
   * A nested binding rather than a view: the included layout found under availability_layout is
   * wrapped by AvailabilityViewBinding.bind, and its own children are reached through this field.
   */
  @NonNull
  public final AvailabilityViewBinding availabilityLayout;

  @NonNull
  public final View availabilitySpacer;

  @NonNull
  public final ComposeView bannersCarousel;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final MaterialButton changeCarButton;

  @NonNull
  public final View clickInterceptorMask;

  @NonNull
  public final MaterialButton confirmTripButton;

  @NonNull
  public final DailyRateView dailyRateDisclaimer;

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
   * Another nested binding, made from the view with ID discount_disclaimer_layout by
   * DiscountDisclaimerViewBinding.bind.
   */
  @NonNull
  public final DiscountDisclaimerViewBinding discountDisclaimerLayout;

  @NonNull
  public final ScreenListDateTimeItem dropoff;

  @NonNull
  public final AppBarLayout editTripAppBarLayout;

  /**
   * Not found by a child lookup. bind casts the root itself into this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout editTripContainer;

  @NonNull
  public final ConstraintLayout editTripPayment;

  @NonNull
  public final NestedScrollView editTripScrollView;

  @NonNull
  public final PickUpAndDropOffTimesPicker editTripTimesPicker;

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
  public final ComposeView insuranceOptionsAxle;

  @NonNull
  public final ConstraintLayout insuranceOptionsContainer;

  @NonNull
  public final View insuranceOptionsSpacer;

  /**
   * Nested binding over the view with ID loading_indicator_view, made by
   * LoadingIndicatorBinding.bind.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final ScreenListEditText memoTextEntry;

  @NonNull
  public final TextView memoTitle;

  @NonNull
  public final ImageView paymentCardDrawable;

  @NonNull
  public final View paymentSpacer;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final FrameLayout pickerBottomSheet;

  @NonNull
  public final ScreenListDateTimeItem pickup;

  @NonNull
  public final View pickupSeparator;

  @NonNull
  public final ComposeView promotionDiscountBanner;

  /**
   * Nested binding over the view with ID refund_policy, made by RefundPolicyBinding.bind.
   */
  @NonNull
  public final RefundPolicyBinding refundPolicy;

  @NonNull
  public final View refundPolicyDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topCost;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleMakeModel;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final View vehicleSpacer;

  @NonNull
  public final Guideline verticalMarginGuideline;

  @NonNull
  public final TextView yourTripTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type (View,
   * TextView, ComposeView), so an argument swapped in the call from bind would still compile but
   * would wire the wrong view into a field. The order here must stay matched to that call.
   */
  private FragmentUpdateReservationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountName, @NonNull TextView aliPdtpLegalText,
      @NonNull AvailabilityViewBinding availabilityLayout, @NonNull View availabilitySpacer,
      @NonNull ComposeView bannersCarousel, @NonNull Barrier barrier1,
      @NonNull FrameLayout bottomSheetContainer, @NonNull MaterialButton changeCarButton,
      @NonNull View clickInterceptorMask, @NonNull MaterialButton confirmTripButton,
      @NonNull DailyRateView dailyRateDisclaimer, @NonNull TextView detailView,
      @NonNull LinkTextView disclaimerCombinedText, @NonNull View disclaimerDivider,
      @NonNull TextView disclaimerText, @NonNull LinearLayout disclaimerView,
      @NonNull ImageView disclosureArrow, @NonNull DiscountDisclaimerViewBinding discountDisclaimerLayout,
      @NonNull ScreenListDateTimeItem dropoff, @NonNull AppBarLayout editTripAppBarLayout,
      @NonNull CoordinatorLayout editTripContainer, @NonNull ConstraintLayout editTripPayment,
      @NonNull NestedScrollView editTripScrollView,
      @NonNull PickUpAndDropOffTimesPicker editTripTimesPicker, @NonNull View estimateSpacer,
      @NonNull ComposeView estimateView, @NonNull Guideline horizontalMarginGuidelineLeft,
      @NonNull Guideline horizontalMarginGuidelineRight,
      @NonNull InsuranceOptionsView insuranceOptions, @NonNull ComposeView insuranceOptionsAxle,
      @NonNull ConstraintLayout insuranceOptionsContainer, @NonNull View insuranceOptionsSpacer,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull ScreenListEditText memoTextEntry,
      @NonNull TextView memoTitle, @NonNull ImageView paymentCardDrawable,
      @NonNull View paymentSpacer, @NonNull TextView paymentTitle,
      @NonNull FrameLayout pickerBottomSheet, @NonNull ScreenListDateTimeItem pickup,
      @NonNull View pickupSeparator, @NonNull ComposeView promotionDiscountBanner,
      @NonNull RefundPolicyBinding refundPolicy, @NonNull View refundPolicyDivider,
      @NonNull Toolbar toolbar, @NonNull TextView topCost, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleMakeModel, @NonNull TextView vehicleName,
      @NonNull View vehicleSpacer, @NonNull Guideline verticalMarginGuideline,
      @NonNull TextView yourTripTitle) {
    // Each argument is stored as received. Null checks have already happened in bind, so the
    // NonNull annotations hold for objects built through it.
    this.rootView = rootView;
    this.accountName = accountName;
    this.aliPdtpLegalText = aliPdtpLegalText;
    this.availabilityLayout = availabilityLayout;
    this.availabilitySpacer = availabilitySpacer;
    this.bannersCarousel = bannersCarousel;
    this.barrier1 = barrier1;
    this.bottomSheetContainer = bottomSheetContainer;
    this.changeCarButton = changeCarButton;
    this.clickInterceptorMask = clickInterceptorMask;
    this.confirmTripButton = confirmTripButton;
    this.dailyRateDisclaimer = dailyRateDisclaimer;
    this.detailView = detailView;
    this.disclaimerCombinedText = disclaimerCombinedText;
    this.disclaimerDivider = disclaimerDivider;
    this.disclaimerText = disclaimerText;
    this.disclaimerView = disclaimerView;
    this.disclosureArrow = disclosureArrow;
    this.discountDisclaimerLayout = discountDisclaimerLayout;
    this.dropoff = dropoff;
    this.editTripAppBarLayout = editTripAppBarLayout;
    this.editTripContainer = editTripContainer;
    this.editTripPayment = editTripPayment;
    this.editTripScrollView = editTripScrollView;
    this.editTripTimesPicker = editTripTimesPicker;
    this.estimateSpacer = estimateSpacer;
    this.estimateView = estimateView;
    this.horizontalMarginGuidelineLeft = horizontalMarginGuidelineLeft;
    this.horizontalMarginGuidelineRight = horizontalMarginGuidelineRight;
    this.insuranceOptions = insuranceOptions;
    this.insuranceOptionsAxle = insuranceOptionsAxle;
    this.insuranceOptionsContainer = insuranceOptionsContainer;
    this.insuranceOptionsSpacer = insuranceOptionsSpacer;
    this.loadingIndicatorView = loadingIndicatorView;
    this.memoTextEntry = memoTextEntry;
    this.memoTitle = memoTitle;
    this.paymentCardDrawable = paymentCardDrawable;
    this.paymentSpacer = paymentSpacer;
    this.paymentTitle = paymentTitle;
    this.pickerBottomSheet = pickerBottomSheet;
    this.pickup = pickup;
    this.pickupSeparator = pickupSeparator;
    this.promotionDiscountBanner = promotionDiscountBanner;
    this.refundPolicy = refundPolicy;
    this.refundPolicyDivider = refundPolicyDivider;
    this.toolbar = toolbar;
    this.topCost = topCost;
    this.vehicleImage = vehicleImage;
    this.vehicleMakeModel = vehicleMakeModel;
    this.vehicleName = vehicleName;
    this.vehicleSpacer = vehicleSpacer;
    this.verticalMarginGuideline = verticalMarginGuideline;
    this.yourTripTitle = yourTripTitle;
  }

  /**
   * Fulfils the ViewBinding contract: callers get the inflated CoordinatorLayout to return from a
   * fragment or add to a hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. The view comes back
   * detached, and its root layout attributes are not resolved against any parent.
   */
  @NonNull
  public static FragmentUpdateReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call below fails with a
   * NullPointerException. With attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentUpdateReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when a parent is given. LayoutInflater then uses the
    // parent only to build layout params for the root. The returned view is therefore the layout's
    // own root, which bind needs, rather than the parent that attaching would return.
    View root = inflater.inflate(R.layout.fragment_update_reservation, parent, false);
    // Attachment is done by hand after inflating, so the root keeps the layout params computed
    // from parent and is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only once the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_update_reservation, a CoordinatorLayout. Any other view
   * type makes the casts further down throw ClassCastException, unless a lookup fails first.
   * Lookups run one after another in a fixed sequence; when several views are missing, only the
   * first one in that sequence is reported.
   */
  @NonNull
  public static FragmentUpdateReservationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, carrying its ID.
    int id;
    // A labeled block: every failed lookup breaks to just after the block with id still holding
    // the ID that failed. The success path returns from inside it. For example, if account_name is
    // absent, id stays R.id.account_name, control jumps past the return, and the message ends with
    // that resource's package:id/account_name name.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was not
      // found.
      id = R.id.account_name;
      // findChildViewById searches the root's children and their descendants. Its result is typed
      // by the variable it is assigned to. A view with this ID but of another class fails with
      // ClassCastException at this assignment rather than breaking to the missing-view error.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.ali_pdtp_legal_text;
      TextView aliPdtpLegalText = ViewBindings.findChildViewById(rootView, id);
      if (aliPdtpLegalText == null) {
        break missingId;
      }

      id = R.id.availability_layout;
      // Looked up as a plain View because the field holds the include's binding, not the view
      // itself.
      View availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. A view missing inside the include throws from there,
      // carrying that layout's ID rather than one from this block.
      AvailabilityViewBinding binding_availabilityLayout = AvailabilityViewBinding.bind(availabilityLayout);

      id = R.id.availability_spacer;
      View availabilitySpacer = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySpacer == null) {
        break missingId;
      }

      id = R.id.banners_carousel;
      ComposeView bannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarousel == null) {
        break missingId;
      }

      // Constraint helpers such as barriers and guidelines are real child views with IDs, so they
      // are found and checked the same way as visible widgets.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.change_car_button;
      MaterialButton changeCarButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCarButton == null) {
        break missingId;
      }

      id = R.id.click_interceptor_mask;
      View clickInterceptorMask = ViewBindings.findChildViewById(rootView, id);
      if (clickInterceptorMask == null) {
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
      // Found as a plain View; the typed field comes from the nested bind just below.
      View discountDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountDisclaimerLayout == null) {
        break missingId;
      }
      // The inner bind runs right after the null check, before any later lookup, so a fault inside
      // this include is reported ahead of views further down the sequence.
      DiscountDisclaimerViewBinding binding_discountDisclaimerLayout = DiscountDisclaimerViewBinding.bind(discountDisclaimerLayout);

      id = R.id.dropoff;
      ScreenListDateTimeItem dropoff = ViewBindings.findChildViewById(rootView, id);
      if (dropoff == null) {
        break missingId;
      }

      id = R.id.edit_trip_app_bar_layout;
      AppBarLayout editTripAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTripAppBarLayout == null) {
        break missingId;
      }

      // No lookup and no null check. The child search does not test the root itself, so a lookup
      // for the root's ID would come back null. The cast relies on the NonNull root being a
      // CoordinatorLayout.
      CoordinatorLayout editTripContainer = (CoordinatorLayout) rootView;

      // Lookups resume against the root as before; the cast above does not change the search.
      id = R.id.edit_trip_payment;
      ConstraintLayout editTripPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTripPayment == null) {
        break missingId;
      }

      id = R.id.edit_trip_scroll_view;
      NestedScrollView editTripScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editTripScrollView == null) {
        break missingId;
      }

      id = R.id.edit_trip_times_picker;
      PickUpAndDropOffTimesPicker editTripTimesPicker = ViewBindings.findChildViewById(rootView, id);
      if (editTripTimesPicker == null) {
        break missingId;
      }

      id = R.id.estimate_spacer;
      View estimateSpacer = ViewBindings.findChildViewById(rootView, id);
      if (estimateSpacer == null) {
        break missingId;
      }

      id = R.id.estimate_view;
      ComposeView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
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

      id = R.id.insurance_options;
      InsuranceOptionsView insuranceOptions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptions == null) {
        break missingId;
      }

      id = R.id.insurance_options_axle;
      ComposeView insuranceOptionsAxle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsAxle == null) {
        break missingId;
      }

      id = R.id.insurance_options_container;
      ConstraintLayout insuranceOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsContainer == null) {
        break missingId;
      }

      id = R.id.insurance_options_spacer;
      View insuranceOptionsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsSpacer == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // Found as a plain View, then wrapped below; the raw view is not kept in any field.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // As with the other includes, this bind can throw on its own for children missing inside the
      // loading indicator layout.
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

      id = R.id.payment_card_drawable;
      ImageView paymentCardDrawable = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDrawable == null) {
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

      id = R.id.picker_bottom_sheet;
      FrameLayout pickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pickerBottomSheet == null) {
        break missingId;
      }

      // The pickup and dropoff items share the ScreenListDateTimeItem type, so a mistake between
      // them in the constructor call would compile silently.
      id = R.id.pickup;
      ScreenListDateTimeItem pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.pickup_separator;
      View pickupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pickupSeparator == null) {
        break missingId;
      }

      id = R.id.promotion_discount_banner;
      ComposeView promotionDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountBanner == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      // The refund_policy include is checked here like any other child before its own binding is
      // made.
      View refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }
      // The last of the four nested bindings; from here on, every lookup is a direct child view.
      RefundPolicyBinding binding_refundPolicy = RefundPolicyBinding.bind(refundPolicy);

      id = R.id.refund_policy_divider;
      View refundPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicyDivider == null) {
        break missingId;
      }

      // The Toolbar type is the androidx.appcompat one; a platform Toolbar in the layout would
      // fail the cast at this assignment.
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

      id = R.id.vehicle_make_model;
      TextView vehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeModel == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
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

      // Last check in the sequence. Past it, every local used below is non-null, so the
      // constructor call cannot receive null.
      id = R.id.your_trip_title;
      TextView yourTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourTripTitle == null) {
        break missingId;
      }

      // The root is cast again here. This argument and editTripContainer are the same object,
      // passed twice: once for getRoot and once for the public field.
      return new FragmentUpdateReservationBinding((CoordinatorLayout) rootView, accountName,
          aliPdtpLegalText, binding_availabilityLayout, availabilitySpacer, bannersCarousel,
          barrier1, bottomSheetContainer, changeCarButton, clickInterceptorMask, confirmTripButton,
          dailyRateDisclaimer, detailView, disclaimerCombinedText, disclaimerDivider, disclaimerText,
          disclaimerView, disclosureArrow, binding_discountDisclaimerLayout, dropoff,
          editTripAppBarLayout, editTripContainer, editTripPayment, editTripScrollView,
          editTripTimesPicker, estimateSpacer, estimateView, horizontalMarginGuidelineLeft,
          horizontalMarginGuidelineRight, insuranceOptions, insuranceOptionsAxle,
          insuranceOptionsContainer, insuranceOptionsSpacer, binding_loadingIndicatorView,
          memoTextEntry, memoTitle, paymentCardDrawable, paymentSpacer, paymentTitle,
          pickerBottomSheet, pickup, pickupSeparator, promotionDiscountBanner,
          binding_refundPolicy, refundPolicyDivider, toolbar, topCost, vehicleImage,
          vehicleMakeModel, vehicleName, vehicleSpacer, verticalMarginGuideline, yourTripTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable name.
    // For an ID unknown to these resources it would throw Resources.NotFoundException instead of
    // reaching the line below.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException whose message is the fixed prefix followed by
    // the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
