/*
 * Wraps the help screen's inflated layout in a holder that exposes its required child views as
 * non-null final fields, so calling code reaches them without repeated id lookups. The static
 * inflate methods create the layout from R.layout.fragment_help and hand its root to bind. bind
 * finds every view by id, wraps each divider view in its own DividerBinding, and calls the private
 * constructor only once all of them are present. A missing view ends binding with a
 * NullPointerException naming the id, so a returned instance always has every field filled. The
 * instance holds nothing beyond these references, and getRoot returns the top-level
 * CoordinatorLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.sharedui.databinding.DividerBinding;
import com.dranoza.dranoza.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; it is the same object later stored
   * in vehicleReportView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SingleLineItem callButton;

  /**
   * Holds a nested binding rather than a bare view, built by DividerBinding.bind over the view
   * found with id call_button_divider; the other divider fields are built the same way.
   */
  @NonNull
  public final DividerBinding callButtonDivider;

  @NonNull
  public final SingleLineItem carAccidentButton;

  @NonNull
  public final SingleLineItem carDamagedButton;

  @NonNull
  public final SingleLineItem carDirtyButton;

  @NonNull
  public final SingleLineItem carLowFuel;

  @NonNull
  public final SingleLineItem chatDranoza;

  @NonNull
  public final DividerBinding chatDranozaDivider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout electricVehiclesContainer;

  @NonNull
  public final SingleLineItem fuelAndEarnButton;

  @NonNull
  public final DividerBinding fuelAndEarnDivider;

  @NonNull
  public final SingleLineItem fuelCardIssue;

  @NonNull
  public final SingleLineItem helpButton;

  @NonNull
  public final DividerBinding helpButtonDivider;

  @NonNull
  public final SingleLineItem helpEvButton;

  @NonNull
  public final SingleLineItem howWorkButton;

  @NonNull
  public final SingleLineItem parkingRulesButton;

  @NonNull
  public final DividerBinding parkingRulesDivider;

  @NonNull
  public final SingleLineItem unlockHelpButton;

  @NonNull
  public final LinearLayout vehicleReportBody;

  @NonNull
  public final TextView vehicleReportHeader;

  @NonNull
  public final NestedScrollView vehicleReportScrollView;

  @NonNull
  public final Toolbar vehicleReportToolbar;

  /**
   * Not found by id: bind casts the root view passed in and stores it here, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final CoordinatorLayout vehicleReportView;

  /**
   * Private so that instances come only from bind, which checks every argument before calling; the
   * argument order must match the field list exactly, since many parameters share the type
   * SingleLineItem and a swap would still compile.
   */
  private FragmentHelpBinding(@NonNull CoordinatorLayout rootView, @NonNull SingleLineItem callButton,
      @NonNull DividerBinding callButtonDivider, @NonNull SingleLineItem carAccidentButton,
      @NonNull SingleLineItem carDamagedButton, @NonNull SingleLineItem carDirtyButton,
      @NonNull SingleLineItem carLowFuel, @NonNull SingleLineItem chatDranoza,
      @NonNull DividerBinding chatDranozaDivider,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout electricVehiclesContainer, @NonNull SingleLineItem fuelAndEarnButton,
      @NonNull DividerBinding fuelAndEarnDivider, @NonNull SingleLineItem fuelCardIssue,
      @NonNull SingleLineItem helpButton, @NonNull DividerBinding helpButtonDivider,
      @NonNull SingleLineItem helpEvButton, @NonNull SingleLineItem howWorkButton,
      @NonNull SingleLineItem parkingRulesButton, @NonNull DividerBinding parkingRulesDivider,
      @NonNull SingleLineItem unlockHelpButton, @NonNull LinearLayout vehicleReportBody,
      @NonNull TextView vehicleReportHeader, @NonNull NestedScrollView vehicleReportScrollView,
      @NonNull Toolbar vehicleReportToolbar, @NonNull CoordinatorLayout vehicleReportView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callButtonDivider = callButtonDivider;
    this.carAccidentButton = carAccidentButton;
    this.carDamagedButton = carDamagedButton;
    this.carDirtyButton = carDirtyButton;
    this.carLowFuel = carLowFuel;
    this.chatDranoza = chatDranoza;
    this.chatDranozaDivider = chatDranozaDivider;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.electricVehiclesContainer = electricVehiclesContainer;
    this.fuelAndEarnButton = fuelAndEarnButton;
    this.fuelAndEarnDivider = fuelAndEarnDivider;
    this.fuelCardIssue = fuelCardIssue;
    this.helpButton = helpButton;
    this.helpButtonDivider = helpButtonDivider;
    this.helpEvButton = helpEvButton;
    this.howWorkButton = howWorkButton;
    this.parkingRulesButton = parkingRulesButton;
    this.parkingRulesDivider = parkingRulesDivider;
    this.unlockHelpButton = unlockHelpButton;
    this.vehicleReportBody = vehicleReportBody;
    this.vehicleReportHeader = vehicleReportHeader;
    this.vehicleReportScrollView = vehicleReportScrollView;
    this.vehicleReportToolbar = vehicleReportToolbar;
    this.vehicleReportView = vehicleReportView;
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the throw below, while id still holds the id that was being searched for.
    missingId: {
      id = R.id.call_button;
      // findChildViewById returns null when nothing matches; the result is assigned to the
      // declared type, so a view of another class carrying this id throws ClassCastException here
      // instead of reaching the null check.
      SingleLineItem callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      // Worked case: if call_button exists but call_button_divider does not, id is left at
      // R.id.call_button_divider when the break runs, so the message names the divider and not
      // call_button.
      id = R.id.call_button_divider;
      View callButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (callButtonDivider == null) {
        break missingId;
      }
      // The divider is bound only after its null check, so DividerBinding.bind never receives
      // null; its result, not the raw view, is what the constructor receives.
      DividerBinding binding_callButtonDivider = DividerBinding.bind(callButtonDivider);

      id = R.id.car_accident_button;
      SingleLineItem carAccidentButton = ViewBindings.findChildViewById(rootView, id);
      if (carAccidentButton == null) {
        break missingId;
      }

      id = R.id.car_damaged_button;
      SingleLineItem carDamagedButton = ViewBindings.findChildViewById(rootView, id);
      if (carDamagedButton == null) {
        break missingId;
      }

      id = R.id.car_dirty_button;
      SingleLineItem carDirtyButton = ViewBindings.findChildViewById(rootView, id);
      if (carDirtyButton == null) {
        break missingId;
      }

      id = R.id.car_low_fuel;
      SingleLineItem carLowFuel = ViewBindings.findChildViewById(rootView, id);
      if (carLowFuel == null) {
        break missingId;
      }

      id = R.id.chat_dranoza;
      SingleLineItem chatDranoza = ViewBindings.findChildViewById(rootView, id);
      if (chatDranoza == null) {
        break missingId;
      }

      id = R.id.chat_dranoza_divider;
      View chatDranozaDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatDranozaDivider == null) {
        break missingId;
      }
      DividerBinding binding_chatDranozaDivider = DividerBinding.bind(chatDranozaDivider);

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.electric_vehicles_container;
      LinearLayout electricVehiclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (electricVehiclesContainer == null) {
        break missingId;
      }

      id = R.id.fuel_and_earn_button;
      SingleLineItem fuelAndEarnButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndEarnButton == null) {
        break missingId;
      }

      id = R.id.fuel_and_earn_divider;
      View fuelAndEarnDivider = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndEarnDivider == null) {
        break missingId;
      }
      DividerBinding binding_fuelAndEarnDivider = DividerBinding.bind(fuelAndEarnDivider);

      id = R.id.fuel_card_issue;
      SingleLineItem fuelCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardIssue == null) {
        break missingId;
      }

      id = R.id.help_button;
      SingleLineItem helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.help_button_divider;
      View helpButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonDivider == null) {
        break missingId;
      }
      DividerBinding binding_helpButtonDivider = DividerBinding.bind(helpButtonDivider);

      id = R.id.help_ev_button;
      SingleLineItem helpEvButton = ViewBindings.findChildViewById(rootView, id);
      if (helpEvButton == null) {
        break missingId;
      }

      id = R.id.how_work_button;
      SingleLineItem howWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (howWorkButton == null) {
        break missingId;
      }

      id = R.id.parking_rules_button;
      SingleLineItem parkingRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (parkingRulesButton == null) {
        break missingId;
      }

      id = R.id.parking_rules_divider;
      View parkingRulesDivider = ViewBindings.findChildViewById(rootView, id);
      if (parkingRulesDivider == null) {
        break missingId;
      }
      DividerBinding binding_parkingRulesDivider = DividerBinding.bind(parkingRulesDivider);

      id = R.id.unlock_help_button;
      SingleLineItem unlockHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockHelpButton == null) {
        break missingId;
      }

      id = R.id.vehicle_report_body;
      LinearLayout vehicleReportBody = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReportBody == null) {
        break missingId;
      }

      id = R.id.vehicle_report_header;
      TextView vehicleReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReportHeader == null) {
        break missingId;
      }

      id = R.id.vehicle_report_scroll_view;
      NestedScrollView vehicleReportScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReportScrollView == null) {
        break missingId;
      }

      id = R.id.vehicle_report_toolbar;
      Toolbar vehicleReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReportToolbar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      CoordinatorLayout vehicleReportView = (CoordinatorLayout) rootView;

      // vehicleReportView is passed twice, first as the private root and last as the public field,
      // so both point at the same CoordinatorLayout.
      return new FragmentHelpBinding(vehicleReportView, callButton, binding_callButtonDivider, carAccidentButton, carDamagedButton, carDirtyButton, carLowFuel, chatDranoza, binding_chatDranozaDivider, collapsingToolbarLayout, electricVehiclesContainer, fuelAndEarnButton, binding_fuelAndEarnDivider, fuelCardIssue, helpButton, binding_helpButtonDivider, helpEvButton, howWorkButton, parkingRulesButton, binding_parkingRulesDivider, unlockHelpButton, vehicleReportBody, vehicleReportHeader, vehicleReportScrollView, vehicleReportToolbar, vehicleReportView);
    }
    // Reached only through a break, so id is the one lookup that failed; getResourceName turns it
    // into a "package:id/name" string, for example one ending in id/call_button_divider, and
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false; parent, when given, supplies layout
    // parameters for the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true; a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }
}
