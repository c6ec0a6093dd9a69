/*
 * Holds typed references to the views of the activity_review_and_reserve_flex layout, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each required view by id, stops at the first one
 * not found and throws an exception naming it; if all are found, it passes every view to the
 * private constructor. The disclaimer footer view is wrapped in a DisclaimerFooterBinding during
 * that walk. Every reference is set once and never changes, so a binding stays tied to the one
 * view tree it was built from, whose CoordinatorLayout getRoot returns.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.PaymentTwoLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.widgets.ScreenListEditText;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every public field is therefore non-null once an instance is returned.
 */
public final class ActivityReviewAndReserveFlexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to CoordinatorLayout, so a
   * layout whose root has any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView airportInstructions;

  /**
   * A ConstraintLayout Group holds no content of its own. Changing its visibility is applied to
   * the views it references in the layout.
   */
  @NonNull
  public final Group airportRuleGroup;

  @NonNull
  public final View airportRuleSeparator;

  @NonNull
  public final Button confirmReservationButton;

  /**
   * bind casts the view found under this id to TwoLineItem, so that view must be a TwoLineItem or
   * a subclass.
   */
  @NonNull
  public final TwoLineItem cost;

  @NonNull
  public final TextView damageFooter;

  @NonNull
  public final AppCompatCheckBox damageProtectionCheckbox;

  @NonNull
  public final View damageProtectionDivider;

  @NonNull
  public final TextView damageProtectionFlexInfo;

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
   * Holds the nested binding rather than the raw View found under disclaimer_footer. bind builds
   * it from that view once the view is known to be present.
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

  @NonNull
  public final FrameLayout flexLocationMap;

  @NonNull
  public final CardView flexReviewAndReserveBottomBar;

  @NonNull
  public final LinearLayout flexTripInfo;

  /**
   * A Guideline serves only as a positioning reference for constraints and is not drawn. It is
   * still required, so removing it from the layout makes bind throw.
   */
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
  public final PaymentTwoLineItem payment;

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
   * Parameters are positional and many share a type (View, TextView, ImageView). Swapping two of
   * them in bind's call would compile yet wire the wrong views to fields, so keep this order in
   * step with bind's return statement.
   */
  private ActivityReviewAndReserveFlexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView airportInstructions, @NonNull Group airportRuleGroup,
      @NonNull View airportRuleSeparator, @NonNull Button confirmReservationButton,
      @NonNull TwoLineItem cost, @NonNull TextView damageFooter,
      @NonNull AppCompatCheckBox damageProtectionCheckbox, @NonNull View damageProtectionDivider,
      @NonNull TextView damageProtectionFlexInfo, @NonNull Group damageProtectionGroup,
      @NonNull TextView damageProtectionHeader, @NonNull ImageView damageProtectionIcon,
      @NonNull ConstraintLayout damageProtectionOption, @NonNull TextView damageProtectionRate,
      @NonNull TextView damageProtectionTitle, @NonNull DisclaimerFooterBinding disclaimerFooter,
      @NonNull ImageView discountIcon, @NonNull View dotConnector, @NonNull ImageView dropOffFlexDot,
      @NonNull TextView dropOffLocation, @NonNull Group featuresGroup,
      @NonNull View featuresSeparator, @NonNull FrameLayout flexLocationMap,
      @NonNull CardView flexReviewAndReserveBottomBar, @NonNull LinearLayout flexTripInfo,
      @NonNull Guideline guideline, @NonNull View headerSeparator,
      @NonNull FrameLayout loadingIndicator, @NonNull View memoSeparator,
      @NonNull ScreenListEditText memoTextEntry, @NonNull ConstraintLayout minuteRateAndEstimate,
      @NonNull PaymentTwoLineItem payment, @NonNull View paymentSeparator,
      @NonNull TextView perMinuteRate, @NonNull ImageView pickUpFlexDot,
      @NonNull TextView pickUpLocation, @NonNull TextView tripCostEstimateHeader,
      @NonNull TextView tripCostHeaderText, @NonNull VehicleFeaturesView vehicleFeaturesView,
      @NonNull View vehicleSeparator, @NonNull TextView viewTripEstimateLink,
      @NonNull TextView zipzoneParkingRules) {
    // Each field is assigned exactly once here. Because all fields are final, the binding cannot
    // be re-pointed at another view tree.
    this.rootView = rootView;
    this.airportInstructions = airportInstructions;
    this.airportRuleGroup = airportRuleGroup;
    this.airportRuleSeparator = airportRuleSeparator;
    this.confirmReservationButton = confirmReservationButton;
    this.cost = cost;
    this.damageFooter = damageFooter;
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
    this.flexLocationMap = flexLocationMap;
    this.flexReviewAndReserveBottomBar = flexReviewAndReserveBottomBar;
    this.flexTripInfo = flexTripInfo;
    this.guideline = guideline;
    this.headerSeparator = headerSeparator;
    this.loadingIndicator = loadingIndicator;
    this.memoSeparator = memoSeparator;
    this.memoTextEntry = memoTextEntry;
    this.minuteRateAndEstimate = minuteRateAndEstimate;
    this.payment = payment;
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

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast. It is the same object bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the root's layout_
   * attributes from the XML are not turned into params at inflation time.
   */
  @NonNull
  public static ActivityReviewAndReserveFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAndReserveFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated view itself; passing true would
    // return parent instead, and bind would search the wrong root. When a parent is given, it
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_review_and_reserve_flex, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the new view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAndReserveFlexBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failing id is still readable after a break. Each
    // step overwrites it just before its lookup.
    int id;
    // Any break jumps past the return to the error path. Only a run in which every lookup succeeds
    // reaches the constructor.
    missingId: {
      // Some ids come from com.zc.android.R and others from com.dranoza.dranoza.R. The lookup
      // matches only the int value, so either way the id must belong to a view inside this
      // inflated tree.
      id = com.zc.android.R.id.airport_instructions;
      // findViewById checks rootView itself and then its descendants, and returns null if nothing
      // matches. The cast throws ClassCastException, rather than yielding null, when the matched
      // view has another type.
      TextView airportInstructions = (TextView) rootView.findViewById(id);
      if (airportInstructions == null) {
        break missingId;
      }

      id = com.zc.android.R.id.airport_rule_group;
      Group airportRuleGroup = (Group) rootView.findViewById(id);
      if (airportRuleGroup == null) {
        break missingId;
      }

      id = R.id.airport_rule_separator;
      // Bare View fields such as separators need no cast; only their presence is checked.
      View airportRuleSeparator = rootView.findViewById(id);
      if (airportRuleSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.confirm_reservation_button;
      Button confirmReservationButton = (Button) rootView.findViewById(id);
      if (confirmReservationButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cost;
      TwoLineItem cost = (TwoLineItem) rootView.findViewById(id);
      if (cost == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_footer;
      TextView damageFooter = (TextView) rootView.findViewById(id);
      if (damageFooter == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_checkbox;
      AppCompatCheckBox damageProtectionCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (damageProtectionCheckbox == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_divider;
      View damageProtectionDivider = rootView.findViewById(id);
      if (damageProtectionDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_flex_info;
      TextView damageProtectionFlexInfo = (TextView) rootView.findViewById(id);
      if (damageProtectionFlexInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_group;
      Group damageProtectionGroup = (Group) rootView.findViewById(id);
      if (damageProtectionGroup == null) {
        break missingId;
      }

      id = R.id.damage_protection_header;
      TextView damageProtectionHeader = (TextView) rootView.findViewById(id);
      if (damageProtectionHeader == null) {
        break missingId;
      }

      id = R.id.damage_protection_icon;
      ImageView damageProtectionIcon = (ImageView) rootView.findViewById(id);
      if (damageProtectionIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_option;
      ConstraintLayout damageProtectionOption = (ConstraintLayout) rootView.findViewById(id);
      if (damageProtectionOption == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_rate;
      TextView damageProtectionRate = (TextView) rootView.findViewById(id);
      if (damageProtectionRate == null) {
        break missingId;
      }

      id = R.id.damage_protection_title;
      TextView damageProtectionTitle = (TextView) rootView.findViewById(id);
      if (damageProtectionTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer_footer;
      View disclaimerFooter = rootView.findViewById(id);
      if (disclaimerFooter == null) {
        break missingId;
      }
      // Runs in the middle of the walk, so if DisclaimerFooterBinding.bind throws, the ids after
      // it are never checked and no missing-id message is built here.
      DisclaimerFooterBinding binding_disclaimerFooter = DisclaimerFooterBinding.bind(disclaimerFooter);

      id = com.zc.android.R.id.discount_icon;
      ImageView discountIcon = (ImageView) rootView.findViewById(id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.dot_connector;
      View dotConnector = rootView.findViewById(id);
      if (dotConnector == null) {
        break missingId;
      }

      id = R.id.drop_off_flex_dot;
      ImageView dropOffFlexDot = (ImageView) rootView.findViewById(id);
      if (dropOffFlexDot == null) {
        break missingId;
      }

      id = com.zc.android.R.id.drop_off_location;
      TextView dropOffLocation = (TextView) rootView.findViewById(id);
      if (dropOffLocation == null) {
        break missingId;
      }

      id = com.zc.android.R.id.features_group;
      Group featuresGroup = (Group) rootView.findViewById(id);
      if (featuresGroup == null) {
        break missingId;
      }

      id = R.id.features_separator;
      View featuresSeparator = rootView.findViewById(id);
      if (featuresSeparator == null) {
        break missingId;
      }

      id = R.id.flex_location_map;
      FrameLayout flexLocationMap = (FrameLayout) rootView.findViewById(id);
      if (flexLocationMap == null) {
        break missingId;
      }

      id = com.zc.android.R.id.flex_review_and_reserve_bottom_bar;
      CardView flexReviewAndReserveBottomBar = (CardView) rootView.findViewById(id);
      if (flexReviewAndReserveBottomBar == null) {
        break missingId;
      }

      id = R.id.flex_trip_info;
      LinearLayout flexTripInfo = (LinearLayout) rootView.findViewById(id);
      if (flexTripInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.loadingIndicator;
      FrameLayout loadingIndicator = (FrameLayout) rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.memo_separator;
      View memoSeparator = rootView.findViewById(id);
      if (memoSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.memo_text_entry;
      ScreenListEditText memoTextEntry = (ScreenListEditText) rootView.findViewById(id);
      if (memoTextEntry == null) {
        break missingId;
      }

      id = com.zc.android.R.id.minute_rate_and_estimate;
      ConstraintLayout minuteRateAndEstimate = (ConstraintLayout) rootView.findViewById(id);
      if (minuteRateAndEstimate == null) {
        break missingId;
      }

      id = com.zc.android.R.id.payment;
      PaymentTwoLineItem payment = (PaymentTwoLineItem) rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_separator;
      View paymentSeparator = rootView.findViewById(id);
      if (paymentSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.per_minute_rate;
      TextView perMinuteRate = (TextView) rootView.findViewById(id);
      if (perMinuteRate == null) {
        break missingId;
      }

      id = R.id.pick_up_flex_dot;
      ImageView pickUpFlexDot = (ImageView) rootView.findViewById(id);
      if (pickUpFlexDot == null) {
        break missingId;
      }

      id = com.zc.android.R.id.pick_up_location;
      TextView pickUpLocation = (TextView) rootView.findViewById(id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.trip_cost_estimate_header;
      TextView tripCostEstimateHeader = (TextView) rootView.findViewById(id);
      if (tripCostEstimateHeader == null) {
        break missingId;
      }

      id = R.id.trip_cost_header_text;
      TextView tripCostHeaderText = (TextView) rootView.findViewById(id);
      if (tripCostHeaderText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_features_view;
      VehicleFeaturesView vehicleFeaturesView = (VehicleFeaturesView) rootView.findViewById(id);
      if (vehicleFeaturesView == null) {
        break missingId;
      }

      id = R.id.vehicle_separator;
      View vehicleSeparator = rootView.findViewById(id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.view_trip_estimate_link;
      TextView viewTripEstimateLink = (TextView) rootView.findViewById(id);
      if (viewTripEstimateLink == null) {
        break missingId;
      }

      id = com.zc.android.R.id.zipzone_parking_rules;
      TextView zipzoneParkingRules = (TextView) rootView.findViewById(id);
      if (zipzoneParkingRules == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout happens only after all lookups succeed. A wrong
      // root type therefore surfaces as ClassCastException here, not as a missing-id error.
      return new ActivityReviewAndReserveFlexBinding((CoordinatorLayout) rootView,
          airportInstructions, airportRuleGroup, airportRuleSeparator, confirmReservationButton,
          cost, damageFooter, damageProtectionCheckbox, damageProtectionDivider,
          damageProtectionFlexInfo, damageProtectionGroup, damageProtectionHeader,
          damageProtectionIcon, damageProtectionOption, damageProtectionRate,
          damageProtectionTitle, binding_disclaimerFooter, discountIcon, dotConnector,
          dropOffFlexDot, dropOffLocation, featuresGroup, featuresSeparator, flexLocationMap,
          flexReviewAndReserveBottomBar, flexTripInfo, guideline, headerSeparator, loadingIndicator,
          memoSeparator, memoTextEntry, minuteRateAndEstimate, payment, paymentSeparator,
          perMinuteRate, pickUpFlexDot, pickUpLocation, tripCostEstimateHeader, tripCostHeaderText,
          vehicleFeaturesView, vehicleSeparator, viewTripEstimateLink, zipzoneParkingRules);
    }
    // id still holds the last id tried, which is the one that returned null. Lookups run in field
    // order, so if both cost and payment were absent, the message would name cost's resource,
    // because cost is searched first. getResourceName returns the package:type/entry form of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get no compile-time prompt
    // to handle a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
