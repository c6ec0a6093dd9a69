/*
 * Holds typed references to the id-bearing children of the fragment_flex_review_and_pay layout, so
 * a screen can reach trip locations, rates, damage-protection controls, payment and memo entries
 * without its own lookups. inflate builds the tree and hands it to bind. bind searches the root
 * for each id in a fixed order and wraps two included sub-layouts in their own binding classes. It
 * either returns a fully populated instance or throws on the first id it cannot find. Every field
 * is final and set once in the private constructor, so an instance never changes which views it
 * points at.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.sharedui.components.PaymentTwoLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.widgets.ScreenListEditText;

public final class FragmentFlexReviewAndPayBinding implements ViewBinding {
  /**
   * bind casts the passed root to CoordinatorLayout only after every child lookup has passed, so
   * any other root type fails late, with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView airportInstructions;

  /**
   * Group is a ConstraintLayout helper that shows or hides its referenced views together. It is
   * still required by id like any other view.
   */
  @NonNull
  public final Group airportRuleGroup;

  @NonNull
  public final View airportRuleSeparator;

  @NonNull
  public final MaterialButton confirmReservationButton;

  @NonNull
  public final TwoLineItem cost;

  @NonNull
  public final AppCompatCheckBox damageProtectionCheckbox;

  @NonNull
  public final View damageProtectionDivider;

  @NonNull
  public final LinkTextView damageProtectionFlexInfo;

  @NonNull
  public final Group damageProtectionGroup;

  @NonNull
  public final TextView damageProtectionHeader;

  @NonNull
  public final ImageView damageProtectionIcon;

  @NonNull
  public final ConstraintLayout damageProtectionOption;

  @NonNull
  public final TextView damageProtectionRate;

  @NonNull
  public final TextView damageProtectionTitle;

  /**
   * This is not a view but the binding of an included layout, built in bind from the view with id
   * disclaimer_footer; that layout's children are reached through this object.
   */
  @NonNull
  public final DisclaimerFooterBinding disclaimerFooter;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final View dotConnector;

  @NonNull
  public final ImageView dropOffFlexDot;

  @NonNull
  public final TextView dropOffLocation;

  @NonNull
  public final Group featuresGroup;

  @NonNull
  public final View featuresSeparator;

  /**
   * Like disclaimerFooter, this is the binding of an included layout, created from the view found
   * under flex_collapsing_toolbar.
   */
  @NonNull
  public final CollapsingToolbarVehicleDetailsBinding flexCollapsingToolbar;

  @NonNull
  public final FrameLayout flexLocationMap;

  @NonNull
  public final PaymentTwoLineItem flexPaymentItem;

  @NonNull
  public final CardView flexReviewAndReserveBottomBar;

  @NonNull
  public final LinearLayout flexTripInfo;

  @NonNull
  public final NestedScrollView floatingScrollView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final View memoSeparator;

  @NonNull
  public final ScreenListEditText memoTextEntry;

  @NonNull
  public final ConstraintLayout minuteRateAndEstimate;

  @NonNull
  public final View paymentSeparator;

  @NonNull
  public final TextView perMinuteRate;

  @NonNull
  public final ImageView pickUpFlexDot;

  @NonNull
  public final TextView pickUpLocation;

  @NonNull
  public final TextView tripCostEstimateHeader;

  @NonNull
  public final TextView tripCostHeaderText;

  @NonNull
  public final VehicleFeaturesView vehicleFeaturesView;

  @NonNull
  public final View vehicleSeparator;

  @NonNull
  public final TextView viewTripEstimateLink;

  @NonNull
  public final TextView zipzoneParkingRules;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private FragmentFlexReviewAndPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView airportInstructions, @NonNull Group airportRuleGroup,
      @NonNull View airportRuleSeparator, @NonNull MaterialButton confirmReservationButton,
      @NonNull TwoLineItem cost, @NonNull AppCompatCheckBox damageProtectionCheckbox,
      @NonNull View damageProtectionDivider, @NonNull LinkTextView damageProtectionFlexInfo,
      @NonNull Group damageProtectionGroup, @NonNull TextView damageProtectionHeader,
      @NonNull ImageView damageProtectionIcon, @NonNull ConstraintLayout damageProtectionOption,
      @NonNull TextView damageProtectionRate, @NonNull TextView damageProtectionTitle,
      @NonNull DisclaimerFooterBinding disclaimerFooter, @NonNull ImageView discountIcon,
      @NonNull View dotConnector, @NonNull ImageView dropOffFlexDot,
      @NonNull TextView dropOffLocation, @NonNull Group featuresGroup,
      @NonNull View featuresSeparator,
      @NonNull CollapsingToolbarVehicleDetailsBinding flexCollapsingToolbar,
      @NonNull FrameLayout flexLocationMap, @NonNull PaymentTwoLineItem flexPaymentItem,
      @NonNull CardView flexReviewAndReserveBottomBar, @NonNull LinearLayout flexTripInfo,
      @NonNull NestedScrollView floatingScrollView, @NonNull Guideline guideline,
      @NonNull View headerSeparator, @NonNull FrameLayout loadingIndicator,
      @NonNull View memoSeparator, @NonNull ScreenListEditText memoTextEntry,
      @NonNull ConstraintLayout minuteRateAndEstimate, @NonNull View paymentSeparator,
      @NonNull TextView perMinuteRate, @NonNull ImageView pickUpFlexDot,
      @NonNull TextView pickUpLocation, @NonNull TextView tripCostEstimateHeader,
      @NonNull TextView tripCostHeaderText, @NonNull VehicleFeaturesView vehicleFeaturesView,
      @NonNull View vehicleSeparator, @NonNull TextView viewTripEstimateLink,
      @NonNull TextView zipzoneParkingRules) {
    // Plain field assignments only: no view is touched or configured, so construction has no
    // effect on the layout.
    this.rootView = rootView;
    this.airportInstructions = airportInstructions;
    this.airportRuleGroup = airportRuleGroup;
    this.airportRuleSeparator = airportRuleSeparator;
    this.confirmReservationButton = confirmReservationButton;
    this.cost = cost;
    this.damageProtectionCheckbox = damageProtectionCheckbox;
    this.damageProtectionDivider = damageProtectionDivider;
    this.damageProtectionFlexInfo = damageProtectionFlexInfo;
    this.damageProtectionGroup = damageProtectionGroup;
    this.damageProtectionHeader = damageProtectionHeader;
    this.damageProtectionIcon = damageProtectionIcon;
    this.damageProtectionOption = damageProtectionOption;
    this.damageProtectionRate = damageProtectionRate;
    this.damageProtectionTitle = damageProtectionTitle;
    this.disclaimerFooter = disclaimerFooter;
    this.discountIcon = discountIcon;
    this.dotConnector = dotConnector;
    this.dropOffFlexDot = dropOffFlexDot;
    this.dropOffLocation = dropOffLocation;
    this.featuresGroup = featuresGroup;
    this.featuresSeparator = featuresSeparator;
    this.flexCollapsingToolbar = flexCollapsingToolbar;
    this.flexLocationMap = flexLocationMap;
    this.flexPaymentItem = flexPaymentItem;
    this.flexReviewAndReserveBottomBar = flexReviewAndReserveBottomBar;
    this.flexTripInfo = flexTripInfo;
    this.floatingScrollView = floatingScrollView;
    this.guideline = guideline;
    this.headerSeparator = headerSeparator;
    this.loadingIndicator = loadingIndicator;
    this.memoSeparator = memoSeparator;
    this.memoTextEntry = memoTextEntry;
    this.minuteRateAndEstimate = minuteRateAndEstimate;
    this.paymentSeparator = paymentSeparator;
    this.perMinuteRate = perMinuteRate;
    this.pickUpFlexDot = pickUpFlexDot;
    this.pickUpLocation = pickUpLocation;
    this.tripCostEstimateHeader = tripCostEstimateHeader;
    this.tripCostHeaderText = tripCostHeaderText;
    this.vehicleFeaturesView = vehicleFeaturesView;
    this.vehicleSeparator = vehicleSeparator;
    this.viewTripEstimateLink = viewTripEstimateLink;
    this.zipzoneParkingRules = zipzoneParkingRules;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that bind received, typed as CoordinatorLayout, so code that only
    // knows ViewBinding can still reach it.
    return rootView;
  }

  @NonNull
  public static FragmentFlexReviewAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexReviewAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flex_review_and_pay, parent, false);
    if (attachToParent) {
      // Attaches the root with the layout params the inflater built from parent above.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFlexReviewAndPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a goto. Each lookup records its id first, so a failed check can
    // break out with id naming exactly the view that was not found. The lookups run in the order
    // written below, which follows the id names alphabetically. For example, if both cost and
    // guideline are absent, the error names cost because it is checked first.
    missingId: {
      id = R.id.airport_instructions;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which each null check below relies on. The result is cast to the declared local
      // type, so a view of another class under this id fails with ClassCastException.
      TextView airportInstructions = ViewBindings.findChildViewById(rootView, id);
      if (airportInstructions == null) {
        break missingId;
      }

      id = R.id.airport_rule_group;
      // Groups are looked up the same way as visible views, so a layout that drops this id makes
      // the whole bind fail, not just the grouping.
      Group airportRuleGroup = ViewBindings.findChildViewById(rootView, id);
      if (airportRuleGroup == null) {
        break missingId;
      }

      id = R.id.airport_rule_separator;
      View airportRuleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (airportRuleSeparator == null) {
        break missingId;
      }

      id = R.id.confirm_reservation_button;
      MaterialButton confirmReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmReservationButton == null) {
        break missingId;
      }

      id = R.id.cost;
      // TwoLineItem, LinkTextView, PaymentTwoLineItem and the other project view classes here are
      // matched only by id and cast, exactly like platform views.
      TwoLineItem cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.damage_protection_checkbox;
      AppCompatCheckBox damageProtectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionCheckbox == null) {
        break missingId;
      }

      id = R.id.damage_protection_divider;
      View damageProtectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionDivider == null) {
        break missingId;
      }

      id = R.id.damage_protection_flex_info;
      LinkTextView damageProtectionFlexInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionFlexInfo == null) {
        break missingId;
      }

      id = R.id.damage_protection_group;
      Group damageProtectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionGroup == null) {
        break missingId;
      }

      id = R.id.damage_protection_header;
      TextView damageProtectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionHeader == null) {
        break missingId;
      }

      id = R.id.damage_protection_icon;
      ImageView damageProtectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionIcon == null) {
        break missingId;
      }

      id = R.id.damage_protection_option;
      ConstraintLayout damageProtectionOption = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionOption == null) {
        break missingId;
      }

      id = R.id.damage_protection_rate;
      TextView damageProtectionRate = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionRate == null) {
        break missingId;
      }

      id = R.id.damage_protection_title;
      TextView damageProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (damageProtectionTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer_footer;
      // This is found as a plain View because it is the root of an included layout. It is then
      // passed to DisclaimerFooterBinding.bind, and only that binding is stored.
      View disclaimerFooter = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFooter == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever that bind does about its own views
      // happens before discount_icon and every later id are checked.
      DisclaimerFooterBinding binding_disclaimerFooter = DisclaimerFooterBinding.bind(disclaimerFooter);

      id = R.id.discount_icon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.dot_connector;
      View dotConnector = ViewBindings.findChildViewById(rootView, id);
      if (dotConnector == null) {
        break missingId;
      }

      id = R.id.drop_off_flex_dot;
      ImageView dropOffFlexDot = ViewBindings.findChildViewById(rootView, id);
      if (dropOffFlexDot == null) {
        break missingId;
      }

      id = R.id.drop_off_location;
      TextView dropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocation == null) {
        break missingId;
      }

      id = R.id.features_group;
      Group featuresGroup = ViewBindings.findChildViewById(rootView, id);
      if (featuresGroup == null) {
        break missingId;
      }

      id = R.id.features_separator;
      View featuresSeparator = ViewBindings.findChildViewById(rootView, id);
      if (featuresSeparator == null) {
        break missingId;
      }

      id = R.id.flex_collapsing_toolbar;
      // Same pattern as disclaimer_footer: the found view is the root of an included layout and is
      // wrapped in its own binding right away.
      View flexCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flexCollapsingToolbar == null) {
        break missingId;
      }
      CollapsingToolbarVehicleDetailsBinding binding_flexCollapsingToolbar = CollapsingToolbarVehicleDetailsBinding.bind(flexCollapsingToolbar);

      id = R.id.flex_location_map;
      FrameLayout flexLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (flexLocationMap == null) {
        break missingId;
      }

      id = R.id.flex_payment_item;
      PaymentTwoLineItem flexPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (flexPaymentItem == null) {
        break missingId;
      }

      id = R.id.flex_review_and_reserve_bottom_bar;
      CardView flexReviewAndReserveBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flexReviewAndReserveBottomBar == null) {
        break missingId;
      }

      id = R.id.flex_trip_info;
      LinearLayout flexTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (flexTripInfo == null) {
        break missingId;
      }

      id = R.id.floating_scroll_view;
      NestedScrollView floatingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (floatingScrollView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline draws nothing, yet it is still required; a layout that removes this id makes
      // bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // Unlike its neighbors, this id is camel-case, so the constant is R.id.loadingIndicator
      // while the field keeps the same spelling.
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.memo_separator;
      View memoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (memoSeparator == null) {
        break missingId;
      }

      id = R.id.memo_text_entry;
      ScreenListEditText memoTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (memoTextEntry == null) {
        break missingId;
      }

      id = R.id.minute_rate_and_estimate;
      ConstraintLayout minuteRateAndEstimate = ViewBindings.findChildViewById(rootView, id);
      if (minuteRateAndEstimate == null) {
        break missingId;
      }

      id = R.id.payment_separator;
      View paymentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeparator == null) {
        break missingId;
      }

      id = R.id.per_minute_rate;
      TextView perMinuteRate = ViewBindings.findChildViewById(rootView, id);
      if (perMinuteRate == null) {
        break missingId;
      }

      id = R.id.pick_up_flex_dot;
      ImageView pickUpFlexDot = ViewBindings.findChildViewById(rootView, id);
      if (pickUpFlexDot == null) {
        break missingId;
      }

      id = R.id.pick_up_location;
      TextView pickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.trip_cost_estimate_header;
      TextView tripCostEstimateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripCostEstimateHeader == null) {
        break missingId;
      }

      id = R.id.trip_cost_header_text;
      TextView tripCostHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tripCostHeaderText == null) {
        break missingId;
      }

      id = R.id.vehicle_features_view;
      VehicleFeaturesView vehicleFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesView == null) {
        break missingId;
      }

      id = R.id.vehicle_separator;
      View vehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      id = R.id.view_trip_estimate_link;
      TextView viewTripEstimateLink = ViewBindings.findChildViewById(rootView, id);
      if (viewTripEstimateLink == null) {
        break missingId;
      }

      id = R.id.zipzone_parking_rules;
      // This is the last lookup; passing it means every required id in the layout was found.
      TextView zipzoneParkingRules = ViewBindings.findChildViewById(rootView, id);
      if (zipzoneParkingRules == null) {
        break missingId;
      }

      // Each local here is non-null, because every lookup above either succeeded or broke out. The
      // two included layouts are passed as their bindings. The root is cast to CoordinatorLayout,
      // throwing ClassCastException for any other root type.
      return new FragmentFlexReviewAndPayBinding((CoordinatorLayout) rootView, airportInstructions,
          airportRuleGroup, airportRuleSeparator, confirmReservationButton, cost,
          damageProtectionCheckbox, damageProtectionDivider, damageProtectionFlexInfo,
          damageProtectionGroup, damageProtectionHeader, damageProtectionIcon,
          damageProtectionOption, damageProtectionRate, damageProtectionTitle,
          binding_disclaimerFooter, discountIcon, dotConnector, dropOffFlexDot, dropOffLocation,
          featuresGroup, featuresSeparator, binding_flexCollapsingToolbar, flexLocationMap,
          flexPaymentItem, flexReviewAndReserveBottomBar, flexTripInfo, floatingScrollView,
          guideline, headerSeparator, loadingIndicator, memoSeparator, memoTextEntry,
          minuteRateAndEstimate, paymentSeparator, perMinuteRate, pickUpFlexDot, pickUpLocation,
          tripCostEstimateHeader, tripCostHeaderText, vehicleFeaturesView, vehicleSeparator,
          viewTripEstimateLink, zipzoneParkingRules);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // name, of the form package:id/entry; for example, a missing per_minute_rate ends with
    // id/per_minute_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
