/*
 * Gives typed references to the views of the review-and-pay screen layout so callers can use them
 * without looking each one up by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by id, passes each included sub-layout's root to
 * that layout's own binding class, and then calls the private constructor once with all results.
 * If any required view is absent, no binding is made and a NullPointerException names the missing
 * resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.reviewandreserve.EstimateDetailsView;

/**
 * Instances are immutable: every field is final and is set once by the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityReviewAndPayBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout; callers reach it through getRoot. bind casts the root
   * to this type, so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountInformationRow;

  @NonNull
  public final TextView aliPdtpLegalText;

  @NonNull
  public final Button bookNowButton;

  /**
   * This holds a binding object rather than a view: the included sub-layout's children are reached
   * through it.
   */
  @NonNull
  public final CancellationPolicyBinding cancellationPolicy;

  @NonNull
  public final View cancellationSpacer;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumberView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView damageProtectionPurchaseFooterText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final EstimateDetailsView estimateDetails;

  /**
   * Like cancellationPolicy, this is the binding for an included sub-layout, built from that
   * sub-layout's root view.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final View lowerHorizontalDivider;

  @NonNull
  public final Toolbar reviewAndPayToolbar;

  @NonNull
  public final LinearLayout selectedAccountInfo;

  @NonNull
  public final TextView selectedAccountName;

  @NonNull
  public final TextView selectedCardNumberView;

  @NonNull
  public final View upperHorizontalDivider;

  @NonNull
  public final UrgencyMessageBannerBinding urgencyBanner;

  private ActivityReviewAndPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountInformationRow, @NonNull TextView aliPdtpLegalText,
      @NonNull Button bookNowButton, @NonNull CancellationPolicyBinding cancellationPolicy,
      @NonNull View cancellationSpacer, @NonNull ImageView cardImage,
      @NonNull TextView cardNumberView, @NonNull FrameLayout container,
      @NonNull TextView damageProtectionPurchaseFooterText, @NonNull TextView disclaimerText,
      @NonNull EstimateDetailsView estimateDetails, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull View lowerHorizontalDivider, @NonNull Toolbar reviewAndPayToolbar,
      @NonNull LinearLayout selectedAccountInfo, @NonNull TextView selectedAccountName,
      @NonNull TextView selectedCardNumberView, @NonNull View upperHorizontalDivider,
      @NonNull UrgencyMessageBannerBinding urgencyBanner) {
    this.rootView = rootView;
    this.accountInformationRow = accountInformationRow;
    this.aliPdtpLegalText = aliPdtpLegalText;
    this.bookNowButton = bookNowButton;
    this.cancellationPolicy = cancellationPolicy;
    this.cancellationSpacer = cancellationSpacer;
    this.cardImage = cardImage;
    this.cardNumberView = cardNumberView;
    this.container = container;
    this.damageProtectionPurchaseFooterText = damageProtectionPurchaseFooterText;
    this.disclaimerText = disclaimerText;
    this.estimateDetails = estimateDetails;
    this.loadingIndicator = loadingIndicator;
    this.lowerHorizontalDivider = lowerHorizontalDivider;
    this.reviewAndPayToolbar = reviewAndPayToolbar;
    this.selectedAccountInfo = selectedAccountInfo;
    this.selectedAccountName = selectedAccountName;
    this.selectedCardNumberView = selectedCardNumberView;
    this.upperHorizontalDivider = upperHorizontalDivider;
    this.urgencyBanner = urgencyBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, so it is the top of the tree every
    // other field lives in.
    return rootView;
  }

  @NonNull
  public static ActivityReviewAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that fit that container, while the
    // false flag keeps it from attaching. Attaching happens by hand below, so parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_review_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported even when the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAndPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw. The
    // return at its end is the only way out of the block on success.
    missingId: {
      id = com.zc.android.R.id.accountInformationRow;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. The cast throws ClassCastException if a view exists under that id but has a different
      // class.
      LinearLayout accountInformationRow = (LinearLayout) rootView.findViewById(id);
      if (accountInformationRow == null) {
        break missingId;
      }

      id = com.zc.android.R.id.ali_pdtp_legal_text;
      TextView aliPdtpLegalText = (TextView) rootView.findViewById(id);
      if (aliPdtpLegalText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.bookNowButton;
      Button bookNowButton = (Button) rootView.findViewById(id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cancellation_policy;
      // The included view is fetched as a plain View and given to CancellationPolicyBinding.bind,
      // which looks up that sub-layout's own children. Any failure there is raised from inside
      // that call, not through this block's break.
      View cancellationPolicy = rootView.findViewById(id);
      if (cancellationPolicy == null) {
        break missingId;
      }
      CancellationPolicyBinding binding_cancellationPolicy = CancellationPolicyBinding.bind(cancellationPolicy);

      id = com.zc.android.R.id.cancellation_spacer;
      View cancellationSpacer = rootView.findViewById(id);
      if (cancellationSpacer == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cardImage;
      ImageView cardImage = (ImageView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cardNumberView;
      TextView cardNumberView = (TextView) rootView.findViewById(id);
      if (cardNumberView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_purchase_footer_text;
      TextView damageProtectionPurchaseFooterText = (TextView) rootView.findViewById(id);
      if (damageProtectionPurchaseFooterText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.disclaimer_text;
      TextView disclaimerText = (TextView) rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.estimate_details;
      // The lookup expects the project's custom EstimateDetailsView type, so the layout must
      // declare that exact class (or a subclass) under this id.
      EstimateDetailsView estimateDetails = (EstimateDetailsView) rootView.findViewById(id);
      if (estimateDetails == null) {
        break missingId;
      }

      id = com.zc.android.R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.lower_horizontal_divider;
      View lowerHorizontalDivider = rootView.findViewById(id);
      if (lowerHorizontalDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.review_and_pay_toolbar;
      Toolbar reviewAndPayToolbar = (Toolbar) rootView.findViewById(id);
      if (reviewAndPayToolbar == null) {
        break missingId;
      }

      id = com.zc.android.R.id.selectedAccountInfo;
      LinearLayout selectedAccountInfo = (LinearLayout) rootView.findViewById(id);
      if (selectedAccountInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.selectedAccountName;
      TextView selectedAccountName = (TextView) rootView.findViewById(id);
      if (selectedAccountName == null) {
        break missingId;
      }

      id = com.zc.android.R.id.selectedCardNumberView;
      TextView selectedCardNumberView = (TextView) rootView.findViewById(id);
      if (selectedCardNumberView == null) {
        break missingId;
      }

      id = R.id.upper_horizontal_divider;
      View upperHorizontalDivider = rootView.findViewById(id);
      if (upperHorizontalDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.urgency_banner;
      // This is the last required view, and its binding is built just before the constructor call,
      // so every lookup has succeeded by the time an instance exists.
      View urgencyBanner = rootView.findViewById(id);
      if (urgencyBanner == null) {
        break missingId;
      }
      UrgencyMessageBannerBinding binding_urgencyBanner = UrgencyMessageBannerBinding.bind(urgencyBanner);

      return new ActivityReviewAndPayBinding((CoordinatorLayout) rootView, accountInformationRow,
          aliPdtpLegalText, bookNowButton, binding_cancellationPolicy, cancellationSpacer, cardImage,
          cardNumberView, container, damageProtectionPurchaseFooterText, disclaimerText,
          estimateDetails, binding_loadingIndicator, lowerHorizontalDivider, reviewAndPayToolbar,
          selectedAccountInfo, selectedAccountName, selectedCardNumberView, upperHorizontalDivider,
          binding_urgencyBanner);
    }
    // Here id still holds the id of the lookup that failed. For example, if bookNowButton is
    // absent, the first three checks pass, id is left at the bookNowButton id, and getResourceName
    // turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a readable resource name is thrown in place of a partly filled
    // binding, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
