/*
 * Wraps the vehicle report and help screen: a LinearLayout root holding a toolbar, a header text,
 * a body layout and nine SingleLineItem rows. Either inflate method builds the tree from
 * R.layout.activity_vehicle_report_and_help and passes its root to bind. bind finds every required
 * child by ID and either returns a populated instance or throws. Callers show getRoot and use the
 * final public fields, so each inflate or bind call yields a separate instance tied to one view
 * tree.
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
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.dranoza.R;

public final class ActivityVehicleReportAndHelpBinding implements ViewBinding {
  /**
   * The same object that bind received, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a descendant that bind found by ID, so none of them is null once
   * an instance exists.
   */
  @NonNull
  public final SingleLineItem callButton;

  @NonNull
  public final SingleLineItem carAccidentButton;

  @NonNull
  public final SingleLineItem carDamagedButton;

  @NonNull
  public final SingleLineItem carDirtyButton;

  @NonNull
  public final SingleLineItem carLowFuel;

  @NonNull
  public final SingleLineItem fuelAndEarnButton;

  @NonNull
  public final SingleLineItem fuelCardIssue;

  @NonNull
  public final SingleLineItem helpButton;

  @NonNull
  public final SingleLineItem parkingRulesButton;

  @NonNull
  public final LinearLayout vehicleReportBody;

  @NonNull
  public final TextView vehicleReportHeader;

  @NonNull
  public final Toolbar vehicleReportToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityVehicleReportAndHelpBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLineItem callButton, @NonNull SingleLineItem carAccidentButton,
      @NonNull SingleLineItem carDamagedButton, @NonNull SingleLineItem carDirtyButton,
      @NonNull SingleLineItem carLowFuel, @NonNull SingleLineItem fuelAndEarnButton,
      @NonNull SingleLineItem fuelCardIssue, @NonNull SingleLineItem helpButton,
      @NonNull SingleLineItem parkingRulesButton, @NonNull LinearLayout vehicleReportBody,
      @NonNull TextView vehicleReportHeader, @NonNull Toolbar vehicleReportToolbar) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.carAccidentButton = carAccidentButton;
    this.carDamagedButton = carDamagedButton;
    this.carDirtyButton = carDirtyButton;
    this.carLowFuel = carLowFuel;
    this.fuelAndEarnButton = fuelAndEarnButton;
    this.fuelCardIssue = fuelCardIssue;
    this.helpButton = helpButton;
    this.parkingRulesButton = parkingRulesButton;
    this.vehicleReportBody = vehicleReportBody;
    this.vehicleReportHeader = vehicleReportHeader;
    this.vehicleReportToolbar = vehicleReportToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleReportAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleReportAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when attaching is deferred, so LayoutParams of the
    // parent's type are built from the root's layout attributes. The addView below does the actual
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_report_and_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleReportAndHelpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw below. Only a complete set of views returns from inside the block.
    missingId: {
      // id is set before each lookup, so after a break it still holds the first ID that was not
      // found, in the order listed here.
      id = com.zc.android.R.id.call_button;
      SingleLineItem callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.car_accident_button;
      SingleLineItem carAccidentButton = rootView.findViewById(id);
      if (carAccidentButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.car_damaged_button;
      SingleLineItem carDamagedButton = rootView.findViewById(id);
      if (carDamagedButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.car_dirty_button;
      SingleLineItem carDirtyButton = rootView.findViewById(id);
      if (carDirtyButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.car_low_fuel;
      SingleLineItem carLowFuel = rootView.findViewById(id);
      if (carLowFuel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.fuel_and_earn_button;
      SingleLineItem fuelAndEarnButton = rootView.findViewById(id);
      if (fuelAndEarnButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.fuel_card_issue;
      SingleLineItem fuelCardIssue = rootView.findViewById(id);
      if (fuelCardIssue == null) {
        break missingId;
      }

      id = com.zc.android.R.id.help_button;
      SingleLineItem helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.parking_rules_button;
      SingleLineItem parkingRulesButton = rootView.findViewById(id);
      if (parkingRulesButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_report_body;
      LinearLayout vehicleReportBody = rootView.findViewById(id);
      if (vehicleReportBody == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_report_header;
      TextView vehicleReportHeader = rootView.findViewById(id);
      if (vehicleReportHeader == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_report_toolbar;
      Toolbar vehicleReportToolbar = rootView.findViewById(id);
      if (vehicleReportToolbar == null) {
        break missingId;
      }

      // The cast assumes bind was given a LinearLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityVehicleReportAndHelpBinding((LinearLayout) rootView, callButton,
          carAccidentButton, carDamagedButton, carDirtyButton, carLowFuel, fuelAndEarnButton,
          fuelCardIssue, helpButton, parkingRulesButton, vehicleReportBody, vehicleReportHeader,
          vehicleReportToolbar);
    }
    // getResourceName turns the integer back into its resource name, so a missing help row gives a
    // message ending in "id/help_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
