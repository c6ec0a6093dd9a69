/*
 * Binds the fuel-and-earn screen: a ConstraintLayout root holding a toolbar, a how-to header, two
 * FuelAndEarnItem entries and a terms text. Either inflate method ends in bind, which collects the
 * five looked-up children in order and builds the binding only if all are present. Otherwise it
 * names the first absent id in a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.FuelAndEarnItem;

public final class ActivityFuelAndEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is the root cast rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout fuelAndEarnRoot;

  @NonNull
  public final TextView fuelAndEarnTermsText;

  /**
   * Two fields share the FuelAndEarnItem type and differ only by the id they are found under.
   */
  @NonNull
  public final FuelAndEarnItem nearbyFuelStationItem;

  @NonNull
  public final TextView refuelHowToHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FuelAndEarnItem useFuelCardItem;

  private ActivityFuelAndEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fuelAndEarnRoot, @NonNull TextView fuelAndEarnTermsText,
      @NonNull FuelAndEarnItem nearbyFuelStationItem, @NonNull TextView refuelHowToHeader,
      @NonNull Toolbar toolbar, @NonNull FuelAndEarnItem useFuelCardItem) {
    this.rootView = rootView;
    this.fuelAndEarnRoot = fuelAndEarnRoot;
    this.fuelAndEarnTermsText = fuelAndEarnTermsText;
    this.nearbyFuelStationItem = nearbyFuelStationItem;
    this.refuelHowToHeader = refuelHowToHeader;
    this.toolbar = toolbar;
    this.useFuelCardItem = useFuelCardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelAndEarnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the break; a root of another
      // type throws ClassCastException here before any child check.
      ConstraintLayout fuelAndEarnRoot = (ConstraintLayout) rootView;

      id = R.id.fuel_and_earn_terms_text;
      TextView fuelAndEarnTermsText = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndEarnTermsText == null) {
        break missingId;
      }

      id = R.id.nearby_fuel_station_item;
      FuelAndEarnItem nearbyFuelStationItem = ViewBindings.findChildViewById(rootView, id);
      if (nearbyFuelStationItem == null) {
        break missingId;
      }

      id = R.id.refuel_how_to_header;
      TextView refuelHowToHeader = ViewBindings.findChildViewById(rootView, id);
      if (refuelHowToHeader == null) {
        break missingId;
      }

      // Looked up by the id toolbar, the same id name the flex trip cost estimator binding uses
      // for its toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_fuel_card_item;
      FuelAndEarnItem useFuelCardItem = ViewBindings.findChildViewById(rootView, id);
      if (useFuelCardItem == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every constructor argument is non-null as
      // the annotations require.
      return new ActivityFuelAndEarnBinding((ConstraintLayout) rootView, fuelAndEarnRoot,
          fuelAndEarnTermsText, nearbyFuelStationItem, refuelHowToHeader, toolbar, useFuelCardItem);
    }
    // Uses the id from the step that broke out, giving a message like Missing required view with
    // ID: package:id/use_fuel_card_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
