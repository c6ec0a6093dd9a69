/*
 * Binds the collapsing_toolbar_vehicle_details layout, an AppBarLayout root holding a collapsing
 * toolbar, a fuel banner, a toolbar, a vehicle image and two text views. inflate builds the tree
 * and passes it to bind, which looks up each child by id in a fixed order and constructs the
 * binding only when all six are present. The first missing child ends the search, and its resource
 * name goes into a NullPointerException message. The root is exposed twice, through getRoot and
 * the vehicleDetailsAppBarLayout field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.shared.FuelIncludedBanner;

public final class CollapsingToolbarVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FuelIncludedBanner fuelBanner;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final AppBarLayout vehicleDetailsAppBarLayout;

  @NonNull
  public final Toolbar vehicleDetailsToolbar;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleMakeAndModel;

  @NonNull
  public final TextView vehicleNameAndPlate;

  private CollapsingToolbarVehicleDetailsBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FuelIncludedBanner fuelBanner,
      @NonNull AppBarLayout vehicleDetailsAppBarLayout, @NonNull Toolbar vehicleDetailsToolbar,
      @NonNull ImageView vehicleImage, @NonNull TextView vehicleMakeAndModel,
      @NonNull TextView vehicleNameAndPlate) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.fuelBanner = fuelBanner;
    this.vehicleDetailsAppBarLayout = vehicleDetailsAppBarLayout;
    this.vehicleDetailsToolbar = vehicleDetailsToolbar;
    this.vehicleImage = vehicleImage;
    this.vehicleMakeAndModel = vehicleMakeAndModel;
    this.vehicleNameAndPlate = vehicleNameAndPlate;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.collapsing_toolbar_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fuel_banner;
      // The lookup's result type comes from this assignment, so a view with this id but of another
      // class would fail on the implicit cast to FuelIncludedBanner.
      FuelIncludedBanner fuelBanner = ViewBindings.findChildViewById(rootView, id);
      if (fuelBanner == null) {
        break missingId;
      }

      // Cast without a lookup because the root is this view; a root that is not an AppBarLayout
      // throws ClassCastException here, after the first two lookups but before the rest.
      AppBarLayout vehicleDetailsAppBarLayout = (AppBarLayout) rootView;

      id = R.id.vehicle_details_toolbar;
      Toolbar vehicleDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // Example: if vehicle_make_and_model is absent, the break leaves id at
      // R.id.vehicle_make_and_model and vehicle_name_and_plate is never searched.
      id = R.id.vehicle_make_and_model;
      TextView vehicleMakeAndModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeAndModel == null) {
        break missingId;
      }

      id = R.id.vehicle_name_and_plate;
      TextView vehicleNameAndPlate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameAndPlate == null) {
        break missingId;
      }

      return new CollapsingToolbarVehicleDetailsBinding((AppBarLayout) rootView, collapsingToolbar,
          fuelBanner, vehicleDetailsAppBarLayout, vehicleDetailsToolbar, vehicleImage,
          vehicleMakeAndModel, vehicleNameAndPlate);
    }
    // Only reached through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
