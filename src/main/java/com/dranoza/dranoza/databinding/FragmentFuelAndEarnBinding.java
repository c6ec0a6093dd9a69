/*
 * Gives typed access to the views of the fuel-and-earn layout. inflate builds the tree from
 * R.layout.fragment_fuel_and_earn and hands its root to bind, which finds each required child by
 * id and passes them all to the private constructor. The fields are final and set only there, so a
 * binding exists only when all five looked-up children were found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentFuelAndEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind gets it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout fuelAndEarnRoot;

  @NonNull
  public final TextView fuelAndEarnTermsText;

  @NonNull
  public final FuelAndEarnItem nearbyFuelStationItem;

  @NonNull
  public final TextView refuelHowToHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FuelAndEarnItem useFuelCardItem;

  private FragmentFuelAndEarnBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFuelAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_fuel_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelAndEarnBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-id error.
      ConstraintLayout fuelAndEarnRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing, the id reported is the
      // earliest one here. For example, the terms text is reported before the toolbar.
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

      return new FragmentFuelAndEarnBinding((ConstraintLayout) rootView, fuelAndEarnRoot,
          fuelAndEarnTermsText, nearbyFuelStationItem, refuelHowToHeader, toolbar, useFuelCardItem);
    }
    // id still holds the value from the lookup that failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
