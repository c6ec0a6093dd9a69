/*
 * Binds the review-and-pay screen. Either inflate method builds R.layout.fragment_review_and_pay
 * and passes the root to bind. bind finds thirty-three required children by ID in a fixed order
 * and returns a binding that holds them as final fields. Five of those children are included
 * layouts: the view found for each is passed to its own binding class's bind, so those fields hold
 * nested bindings rather than views. The first missing ID ends bind with a NullPointerException
 * naming it, and the root is cast to CoordinatorLayout with no ID check.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.sharedui.components.PaymentTwoLineItem;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.review.DailyRateView;
import com.dranoza.dranoza.ui.book.review.reviewandpay.AddendumPolicyView;

public final class FragmentReviewAndPayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View actionBarBoarder;

  @NonNull
  public final TextView aliPdtpLegalText;

  @NonNull
  public final MaterialButton bookNowButton;

  @NonNull
  public final AddendumPolicyView bookingAddendum;

  @NonNull
  public final View bookingAddendumDivider;

  @NonNull
  public final TextView bookingAddendumLabel;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DailyRateView dailyRateDisclaimer;

  @NonNull
  public final LinkTextView disclaimerCombinedText;

  @NonNull
  public final View disclaimerDivider;

  @NonNull
  public final TextView disclaimerText;

  /**
   * Holds a nested binding built from the view found under discount_disclaimer_layout, not the
   * view itself; that layout's children are reached through this object.
   */
  @NonNull
  public final DiscountDisclaimerViewBinding discountDisclaimerLayout;

  @NonNull
  public final ComposeView estimateView;

  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final SingleLineItem googlePaymentItem;

  /**
   * Nested binding built from the view under header_review_and_pay_view rather than the raw view.
   */
  @NonNull
  public final HeaderReviewAndPayBinding headerReviewAndPayView;

  /**
   * Nested binding for the view under loader_review_and_pay; do not confuse it with
   * reviewAndPayLoader, which is a separate NestedScrollView found under its own ID.
   */
  @NonNull
  public final ContentShimmerReviewAndPayBinding loaderReviewAndPay;

  /**
   * Nested binding for the view found under loading_indicator.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final View lowerHorizontalDivider;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final PaymentTwoLineItem paymentItemBook;

  @NonNull
  public final View paymentItemDivider;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TwoLineItem promoItemDetail;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final SingleLineItem promoTextItem;

  /**
   * Nested binding for the view found under refund_policy; the sibling refundPolicyDivider is a
   * plain view looked up separately.
   */
  @NonNull
  public final RefundPolicyBinding refundPolicy;

  @NonNull
  public final View refundPolicyDivider;

  @NonNull
  public final AppBarLayout reviewAndPayAppbar;

  /**
   * Distinct from reviewAndPayScrollView even though both are NestedScrollView; bind finds them
   * under review_and_pay_loader and review_and_pay_scroll_view respectively.
   */
  @NonNull
  public final NestedScrollView reviewAndPayLoader;

  @NonNull
  public final NestedScrollView reviewAndPayScrollView;

  @NonNull
  public final Toolbar reviewAndPayToolbar;

  private FragmentReviewAndPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionBarBoarder, @NonNull TextView aliPdtpLegalText,
      @NonNull MaterialButton bookNowButton, @NonNull AddendumPolicyView bookingAddendum,
      @NonNull View bookingAddendumDivider, @NonNull TextView bookingAddendumLabel,
      @NonNull FrameLayout bottomSheetContainer, @NonNull FrameLayout container,
      @NonNull DailyRateView dailyRateDisclaimer, @NonNull LinkTextView disclaimerCombinedText,
      @NonNull View disclaimerDivider, @NonNull TextView disclaimerText,
      @NonNull DiscountDisclaimerViewBinding discountDisclaimerLayout,
      @NonNull ComposeView estimateView, @NonNull PayButton googlePayButton,
      @NonNull SingleLineItem googlePaymentItem,
      @NonNull HeaderReviewAndPayBinding headerReviewAndPayView,
      @NonNull ContentShimmerReviewAndPayBinding loaderReviewAndPay,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull View lowerHorizontalDivider,
      @NonNull View paymentDivider, @NonNull PaymentTwoLineItem paymentItemBook,
      @NonNull View paymentItemDivider, @NonNull TextView paymentText,
      @NonNull TwoLineItem promoItemDetail, @NonNull LinearLayout promoLayout,
      @NonNull SingleLineItem promoTextItem, @NonNull RefundPolicyBinding refundPolicy,
      @NonNull View refundPolicyDivider, @NonNull AppBarLayout reviewAndPayAppbar,
      @NonNull NestedScrollView reviewAndPayLoader,
      @NonNull NestedScrollView reviewAndPayScrollView, @NonNull Toolbar reviewAndPayToolbar) {
    // Reached only from bind after all thirty-three lookups succeed, so every field is non-null.
    // The five nested bindings arrive already bound.
    this.rootView = rootView;
    this.actionBarBoarder = actionBarBoarder;
    this.aliPdtpLegalText = aliPdtpLegalText;
    this.bookNowButton = bookNowButton;
    this.bookingAddendum = bookingAddendum;
    this.bookingAddendumDivider = bookingAddendumDivider;
    this.bookingAddendumLabel = bookingAddendumLabel;
    this.bottomSheetContainer = bottomSheetContainer;
    this.container = container;
    this.dailyRateDisclaimer = dailyRateDisclaimer;
    this.disclaimerCombinedText = disclaimerCombinedText;
    this.disclaimerDivider = disclaimerDivider;
    this.disclaimerText = disclaimerText;
    this.discountDisclaimerLayout = discountDisclaimerLayout;
    this.estimateView = estimateView;
    this.googlePayButton = googlePayButton;
    this.googlePaymentItem = googlePaymentItem;
    this.headerReviewAndPayView = headerReviewAndPayView;
    this.loaderReviewAndPay = loaderReviewAndPay;
    this.loadingIndicator = loadingIndicator;
    this.lowerHorizontalDivider = lowerHorizontalDivider;
    this.paymentDivider = paymentDivider;
    this.paymentItemBook = paymentItemBook;
    this.paymentItemDivider = paymentItemDivider;
    this.paymentText = paymentText;
    this.promoItemDetail = promoItemDetail;
    this.promoLayout = promoLayout;
    this.promoTextItem = promoTextItem;
    this.refundPolicy = refundPolicy;
    this.refundPolicyDivider = refundPolicyDivider;
    this.reviewAndPayAppbar = reviewAndPayAppbar;
    this.reviewAndPayLoader = reviewAndPayLoader;
    this.reviewAndPayScrollView = reviewAndPayScrollView;
    this.reviewAndPayToolbar = reviewAndPayToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build layout params
    // while leaving attachment to the step below, so both inflate paths finish in the same bind
    // call.
    View root = inflater.inflate(R.layout.fragment_review_and_pay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAndPayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so the error can name its ID.
    int id;
    missingId: {
      id = R.id.action_bar_boarder;
      // The order of these lookups decides which ID the error names when several views are absent;
      // reordering them changes the reported ID but not whether bind succeeds.
      View actionBarBoarder = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBoarder == null) {
        break missingId;
      }

      id = R.id.ali_pdtp_legal_text;
      TextView aliPdtpLegalText = ViewBindings.findChildViewById(rootView, id);
      if (aliPdtpLegalText == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      MaterialButton bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.booking_addendum;
      AddendumPolicyView bookingAddendum = ViewBindings.findChildViewById(rootView, id);
      if (bookingAddendum == null) {
        break missingId;
      }

      id = R.id.booking_addendum_divider;
      View bookingAddendumDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookingAddendumDivider == null) {
        break missingId;
      }

      id = R.id.booking_addendum_label;
      TextView bookingAddendumLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingAddendumLabel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.daily_rate_disclaimer;
      DailyRateView dailyRateDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateDisclaimer == null) {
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

      id = R.id.discount_disclaimer_layout;
      // Only the root of the included layout is checked here; its contents are checked by the bind
      // call below, not by this block.
      View discountDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountDisclaimerLayout == null) {
        break missingId;
      }
      // Runs before the next lookup. An exception thrown by this call leaves bind directly: it
      // skips the missing-ID message built at the end, and no later IDs are checked.
      DiscountDisclaimerViewBinding binddiscountDisclaimerLayout = DiscountDisclaimerViewBinding.bind(discountDisclaimerLayout);

      id = R.id.estimate_view;
      // A Compose host view; it is looked up and stored like any other child, and whatever it
      // displays is set elsewhere.
      ComposeView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.google_payment_item;
      SingleLineItem googlePaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentItem == null) {
        break missingId;
      }

      id = R.id.header_review_and_pay_view;
      View headerReviewAndPayView = ViewBindings.findChildViewById(rootView, id);
      if (headerReviewAndPayView == null) {
        break missingId;
      }
      // As with the discount disclaimer, the found header view is handed to its own binding class,
      // and any exception there escapes bind without the missing-ID message.
      HeaderReviewAndPayBinding bindheaderReviewAndPayView = HeaderReviewAndPayBinding.bind(headerReviewAndPayView);

      id = R.id.loader_review_and_pay;
      View loaderReviewAndPay = ViewBindings.findChildViewById(rootView, id);
      if (loaderReviewAndPay == null) {
        break missingId;
      }
      // Binds the shimmer content nested inside the found loader view. A failure here stops bind
      // before loading_indicator is looked up.
      ContentShimmerReviewAndPayBinding bindloaderReviewAndPay = ContentShimmerReviewAndPayBinding.bind(loaderReviewAndPay);

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Nested bind of the loading indicator layout; by this point four of the five nested
      // bindings exist.
      LoadingIndicatorBinding bindloadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.lower_horizontal_divider;
      View lowerHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.payment_divider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.payment_item_book;
      PaymentTwoLineItem paymentItemBook = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemBook == null) {
        break missingId;
      }

      id = R.id.payment_item_divider;
      View paymentItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDivider == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.promo_item_detail;
      TwoLineItem promoItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (promoItemDetail == null) {
        break missingId;
      }

      id = R.id.promo_layout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promo_text_item;
      SingleLineItem promoTextItem = ViewBindings.findChildViewById(rootView, id);
      if (promoTextItem == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      View refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }
      // Last nested bind; a failure here leaves the remaining five IDs, from refund_policy_divider
      // to review_and_pay_toolbar, unchecked.
      RefundPolicyBinding bindrefundPolicy = RefundPolicyBinding.bind(refundPolicy);

      id = R.id.refund_policy_divider;
      View refundPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicyDivider == null) {
        break missingId;
      }

      id = R.id.review_and_pay_appbar;
      AppBarLayout reviewAndPayAppbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPayAppbar == null) {
        break missingId;
      }

      id = R.id.review_and_pay_loader;
      NestedScrollView reviewAndPayLoader = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPayLoader == null) {
        break missingId;
      }

      id = R.id.review_and_pay_scroll_view;
      NestedScrollView reviewAndPayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPayScrollView == null) {
        break missingId;
      }

      id = R.id.review_and_pay_toolbar;
      Toolbar reviewAndPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPayToolbar == null) {
        break missingId;
      }

      // The five nested-binding locals go in place of the raw views found for them, matching the
      // constructor's parameter types.
      return new FragmentReviewAndPayBinding((CoordinatorLayout) rootView, actionBarBoarder,
          aliPdtpLegalText, bookNowButton, bookingAddendum, bookingAddendumDivider,
          bookingAddendumLabel, bottomSheetContainer, container, dailyRateDisclaimer,
          disclaimerCombinedText, disclaimerDivider, disclaimerText, binddiscountDisclaimerLayout,
          estimateView, googlePayButton, googlePaymentItem, bindheaderReviewAndPayView,
          bindloaderReviewAndPay, bindloadingIndicator, lowerHorizontalDivider, paymentDivider,
          paymentItemBook, paymentItemDivider, paymentText, promoItemDetail, promoLayout,
          promoTextItem, bindrefundPolicy, refundPolicyDivider, reviewAndPayAppbar,
          reviewAndPayLoader, reviewAndPayScrollView, reviewAndPayToolbar);
    }
    // For example, if both google_payment_item and refund_policy are absent, only the
    // google_payment_item ID appears, because that lookup comes first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Although no null was dereferenced, callers catching this exception see a
    // NullPointerException whose message is "Missing required view with ID: " followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
